package app.savepayment

import app.ui.model.SelectableList
import com.talnenor.universal.feature.savepayment.SavePaymentFragment

class PaymentMethodUpdateHandler constructor(
    private val fragment: SavePaymentFragment
) : (SelectableList) -> Unit {
    /**
     * Passes the whole list to the adapter for display.
     */
    override fun invoke(selectable: SelectableList) {
        fragment.paymentMethodAdapter.submitPagingItems(selectable)
    }
}
