package recovery.ui

import android.view.View
import com.talnenor.universal.databinding.FragmentAccountRecoveryBinding
import com.talnenor.universal.feature.recovery.AccountRecoveryFragment
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

/**
 * The Request-reset button of account recovery: case 11 of the minified dispatcher
 * app.ui.ClickHandler, which stays out of the build.
 */
class RequestResetHandler(
    val binding: FragmentAccountRecoveryBinding,
    val fragment: AccountRecoveryFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val field = binding.emailField
        // Navigation happens only when the email field passes validation; otherwise the click
        // does nothing. Missing params or back state fall back to the home state.
        if (field.validateText(field.getString())) {
            // A phone account is named by its number, so its reset goes to that user name.
            val phone = fragment.params?.userAccount as? UserAccount.PhoneNumber
            fragment.tracker.showResetPassword(
                UserAccount.Email(phone?.let { it.prefix + it.phoneNumber } ?: field.getString(), false),
                fragment.params?.loginBackState ?: LoginBackState.HomeState
            )
        }
    }
}
