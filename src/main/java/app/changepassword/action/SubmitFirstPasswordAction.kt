/*
 * Checks the first password field together with the confirmation field for the email-password
 * creation auth type.
 */
package app.changepassword.action

import app.binding.FragmentChangePasswordBinding
import app.marketconfig.api.AuthFieldsValidatorResult
import com.talnenor.universal.domain.model.authorization.AuthType
import com.talnenor.universal.feature.changepassword.ChangePasswordFragment

internal class SubmitFirstPasswordAction(
    private val fragment: ChangePasswordFragment,
    private val stringRes: FragmentChangePasswordBinding,
) : (String) -> AuthFieldsValidatorResult {
    /**
     * Reads the confirmation input at call time, so every new first value is checked against the
     * latest second value. The check is reached through the fragment's analytics property.
     */
    override fun invoke(password: String) = fragment.analytics.authFields(
        firstPassword = password,
        secondPassword = stringRes.confirmPasswordInput.getString(),
        authType = AuthType.CreateEmailPassword
    )
}
