/*
 * Asks the view model to rebuild the checkout stepper, then always returns false.
 */
package checkout

class ReloadStepperAction(private val checkoutFragment: CheckoutFragment) : Function0<Boolean> {
    override fun invoke(): Boolean {
        checkoutFragment.run {
            viewModel.reloadCheckoutStepper()
        }
        return false
    }
}
