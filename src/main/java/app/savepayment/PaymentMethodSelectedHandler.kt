/*
 * Item-click callback that stores the chosen payment on the fragment's view model and turns its
 * loading state on.
 */
package app.savepayment

import app.ui.model.PaymentUi
import com.talnenor.universal.feature.savepayment.SavePaymentFragment

class PaymentMethodSelectedHandler constructor(
    private val fragment: SavePaymentFragment
) : (PaymentUi) -> Unit {
    override fun invoke(selected: PaymentUi) {
        fragment.vm.selectedPayment = selected
        fragment.vm.setLoading(show = true)
    }
}
