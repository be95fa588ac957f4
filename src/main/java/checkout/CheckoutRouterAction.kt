package checkout

/**
 * Takes no arguments and hands navigation to sign-in to the fragment's checkoutNavigator.
 */
class CheckoutRouterAction(private val checkoutFragment: CheckoutFragment) : Function0<Unit> {
    override fun invoke() {
        checkoutFragment.run {
            checkoutNavigator.navigateToSignIn()
        }
    }
}
