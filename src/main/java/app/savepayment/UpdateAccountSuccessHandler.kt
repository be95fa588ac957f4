package app.savepayment

import app.ui.model.MessageUi
import com.talnenor.universal.R
import com.talnenor.universal.feature.savepayment.SavePaymentFragment

/**
 * Success callback that shows a success message on the top message view, schedules its dismissal
 * and turns loading off; the message steps are skipped if that view is null.
 */
class UpdateAccountSuccessHandler constructor(
    private val fragment: SavePaymentFragment
) : (Unit?) -> Unit {
    override fun invoke(p1: Unit?) {
        fragment.topMessageView?.setMessage2(MessageUi.Success(fragment.getString(R.string.text_update_account_success)))
        fragment.topMessageView?.scheduleDismiss()
        fragment.vm.setLoading(show = false)
    }
}
