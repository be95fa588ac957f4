/*
 * Checks the confirmation password field together with the first password field for the
 * email-password creation auth type.
 */
package app.changepassword.action

import app.binding.FragmentChangePasswordBinding
import app.marketconfig.api.AuthFieldsValidatorResult
import com.talnenor.universal.domain.model.authorization.AuthType
import com.talnenor.universal.feature.changepassword.ChangePasswordFragment

internal class SubmitSecondPasswordAction(
    private val fragment: ChangePasswordFragment,
    private val stringRes: FragmentChangePasswordBinding,
) : (String) -> AuthFieldsValidatorResult {

    /**
     * Reads the first password input at call time, so every new confirmation value is checked
     * against the latest first value, mirroring SubmitFirstPasswordAction.
     */
    override fun invoke(password: String) = fragment.analytics.authFields(
        firstPassword = stringRes.passwordInput.getString(),
        secondPassword = password,
        authType = AuthType.CreateEmailPassword
    )
}
