/*
 * Base for the checkout section renderers, where each subclass binds one section of
 * CheckoutBinding. HiddenState hides the secure checkout, delivery instructions, customer
 * information and collection detail sections, and leaves selectPayment as it is.
 */
package app.checkout.state

import app.binding.CheckoutBinding
import app.support.setGone

abstract class CheckoutSectionState {

    var visibilityProvider: () -> Boolean = { true }

    abstract fun bind(binding: CheckoutBinding)

    object HiddenState : CheckoutSectionState() {
        override fun bind(binding: CheckoutBinding) {
            binding.secureCheckOut.clSecureCheckOut.apply {
                setGone()
            }
            binding.addDeliveryInstructions.clAddDeliveryInstructions.setGone()
            binding.customerInformation.clCustomerInformation.setGone()
            binding.collectionDetail.clCollectionDetail.setGone()
        }
    }
}
