/*
 * Shows the update-success message and schedules its dismissal. Then it turns loading off and asks
 * the view model to load the profile again.
 */
package app.profile

import app.ui.model.MessageUi
import com.talnenor.universal.R
import com.talnenor.universal.feature.myprofile.EditProfileFragment

class ShowUpdateSuccess(private val fragment: EditProfileFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.floatingMessageView?.setMessage2(
            MessageUi.Success(
                fragment.getString(
                    R.string.text_update_account_success
                )
            )
        )
        fragment.floatingMessageView?.scheduleDismiss()
        // Unlike the error path, the success path clears loading and reloads the profile after the
        // message is set.
        fragment.viewModel.setLoading(false)
        fragment.viewModel.loadProfile()
    }
}
