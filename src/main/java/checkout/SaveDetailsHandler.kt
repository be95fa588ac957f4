/*
 * When customer details are saved, it records them through a SaveDetailsTracker. It then stores
 * the customer in checkoutManager and reloads the checkout, in that order.
 */
package checkout

import app.ui.model.CheckoutUi
import checkout3.SaveDetailsTracker

class SaveDetailsHandler(private val checkoutFragment: CheckoutFragment) : Function1<CheckoutUi, Unit> {
    override fun invoke(it: CheckoutUi) {
        checkoutFragment.run {
            viewModel.run {
                getCart(
                    SaveDetailsTracker(viewModel, customer = it.checkoutContainer.customer)
                )
                checkoutManager.setCustomer(it.checkoutContainer.customer)
                loadCheckout()
            }
        }
    }
}
