/*
 * Shows the account-error alert in the fragment's floating message view and schedules its
 * dismissal. If there is no floating message view, nothing happens, and the loading state is left
 * unchanged.
 */
package app.profile

import app.ui.model.MessageUi
import com.talnenor.universal.R
import com.talnenor.universal.feature.myprofile.EditProfileFragment

class ShowUpdateError(private val fragment: EditProfileFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.floatingMessageView?.setMessage2(
            MessageUi.Alert(
                fragment.getString(
                    R.string.text_account_error
                )
            )
        )
        fragment.floatingMessageView?.scheduleDismiss()
    }
}
