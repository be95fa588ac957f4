/*
 * Binds the checkout layout for choosing a payment method. It shows only the payment section and
 * fills its list from the checkout container's items, with the current disposition marked as
 * selected. Taps on the image and on the title both go to the save callback. The list adapter is
 * kept on the state, so repeated binds reuse it instead of rebuilding the list.
 */
package app.checkout.state

import androidx.core.content.ContextCompat
import app.helpers.toLazyIterable
import app.support.setGone
import app.support.setVisible
import app.ui.model.CheckoutUi
import app.ui.model.getDisposition
import checkout.ItemDelegate
import com.talnenor.universal.R
import com.talnenor.universal.base.decoration.DividerItemDecoration
import app.binding.CheckoutBinding

class SelectPaymentState(val checkoutUi: CheckoutUi) : CheckoutSectionState() {

    var paymentAdapter: ItemDelegate? = null
    var onClickSave: ((CheckoutUi) -> Unit)? = null
    /**
     * Passed to the adapter when the adapter is created, so it must be assigned before the first
     * bind; later changes do not reach an existing adapter.
     */
    var onClickLogin: (() -> Unit)? = null

    override fun bind(binding: CheckoutBinding) {
        with(binding) {
            secureCheckout.clSecureCheckOut.setGone()
            deliveryInput.clAddDeliveryInstructions.setGone()
            with(paymentSection) {
                clSelectPayment.setVisible()
                customerSection.clCustomerInformation.setGone()
                collectionSection.clCollectionDetail.setGone()
                with(rvPayment) {
                    with(clSelectPayment.context) {
                        // The list is set up only once per state
                        if (paymentAdapter == null) {
                            paymentAdapter = ItemDelegate(onClickLogin)
                            adapter = paymentAdapter
                            // Because this sits inside the guard, the divider is added once;
                            // adding it on every bind would stack decorations on the list.
                            addItemDecoration(
                                DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_small))
                            )
                            paymentAdapter?.submitPagingItems(
                                checkoutUi.checkoutContainer.items.toLazyIterable().apply {
                                    selected = checkoutUi.getDisposition()
                                },
                            )
                        }
                    }
                }
                // The save callback is looked up on each tap, so it can be set after binding.
                imageView.setOnClickListener { onClickSave?.invoke(checkoutUi) }
                titleText.setOnClickListener { onClickSave?.invoke(checkoutUi) }
            }
        }
    }

    override fun toString(): String =
        "SelectPaymentState(checkoutUi=$checkoutUi, onClickSave=$onClickSave, onClickLogin=$onClickLogin)"

    /**
     * The payment adapter is left out of equality and hashing, so a state compares the same before
     * and after its list is set up.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectPaymentState) return false
        if (checkoutUi != other.checkoutUi) return false
        if (onClickSave != other.onClickSave) return false
        if (onClickLogin != other.onClickLogin) return false
        return true
    }

    override fun hashCode(): Int {
        var result = checkoutUi.hashCode()
        result = result * 31 + (onClickSave?.hashCode() ?: 0)
        result = result * 31 + (onClickLogin?.hashCode() ?: 0)
        return result
    }
}
