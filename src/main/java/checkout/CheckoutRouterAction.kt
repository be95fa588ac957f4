package checkout

/**
 * Takes no arguments and hands navigation to the fragment's checkoutRouter.
 */
class CheckoutRouterAction(private val checkoutFragment: CheckoutFragment) : Function0<Unit> {
    override fun invoke() {
        checkoutFragment.run {
            checkoutRouter.navigate()
        }
    }
}
