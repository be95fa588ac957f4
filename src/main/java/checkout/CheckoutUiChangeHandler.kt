/*
 * Records a checkout UI change through a ShippingTracker, then reloads the checkout. A delivery
 * disposition first gets the delivery instruction copied onto it and is saved. Any UI other than
 * DeliveryUi sets that instruction to null.
 */
package checkout

import app.ui.model.CheckoutUi
import checkout3.ShippingTracker
import com.talnenor.universal.domain.model.localisation.Disposition

class CheckoutUiChangeHandler(private val checkoutFragment: CheckoutFragment) : Function1<CheckoutUi, Unit> {
    override fun invoke(it: CheckoutUi) {
        checkoutFragment.run {
            viewModel.run {
                getCart(ShippingTracker(viewModel, disposition = it.disposition))
                val delivery = it.disposition as? Disposition.Delivery
                if (delivery != null) {
                    delivery.deliveryInstruction =
                        (it as? CheckoutUi.DeliveryUi)?.deliveryInstruction
                    dispositionManager.setDisposition(delivery)
                }
                loadCheckout()
            }
        }
    }
}
