/*
 * Builds the validation rule set for a typed password by asking the fragment's service for rules
 * of the create-email-password kind.
 */
package app.resetpassword

import app.validation.RuleSet
import com.talnenor.universal.domain.model.authorization.AuthType
import com.talnenor.universal.feature.recovery.password.ResetPasswordFragment

class CreateEmailPasswordHandler(private val fragment: ResetPasswordFragment) : (String) -> RuleSet<String> {
    override fun invoke(password: String) = fragment.serviceLazy.value.authPasswordField(
        value = password, authType = AuthType.CreateEmailPassword
    )
}
