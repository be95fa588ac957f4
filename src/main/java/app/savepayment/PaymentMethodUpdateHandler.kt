package app.savepayment

import app.ui.model.PaymentUi
import app.ui.model.SelectableList
import com.talnenor.universal.feature.savepayment.SavePaymentFragment

/**
 * Passes a new selectable payment list to the fragment's adapter; if the adapter is null, the
 * update is dropped.
 */
class PaymentMethodUpdateHandler constructor(
    private val fragment: SavePaymentFragment
) : (SelectableList<PaymentUi>) -> Unit {
    override fun invoke(selectable: SelectableList<PaymentUi>) {
        fragment.adapter?.submitPagingItems(selectable)
    }
}
