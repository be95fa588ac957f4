/*
 * Picks password rules by authType. Account creation and the two sign-in types each get a first
 * rule plus a FieldRule whose message differs by type: stronger password, invalid email/password
 * or invalid phone/password. Any other type gets only the first rule with the
 * continue-with-password message. ConfirmPasswordRules reuses this list, so changes here also
 * change confirmation checks.
 */
package validation.rules

import app.support.StringProvider
import app.validation.EmailRule
import app.validation.FieldRule
import app.validation.Rule
import app.validation.RuleSet
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.authorization.AuthType

internal class PasswordRules(private val stringRes: StringProvider, password: String?, private val authType: AuthType) : RuleSet<String>(password) {
    override val rules: List<Rule<String?>>
        get() = when (authType) {
            AuthType.CreateEmailPassword -> listOf(
                EmailRule(stringRes.getString(R.string.text_required), 1),
                FieldRule(stringRes.getString(R.string.text_please_choose_a_stronger_password), 1)
            )

            AuthType.EmailPassword -> listOf(
                EmailRule(stringRes.getString(R.string.sign_in_input_password_to_continue), 1),
                FieldRule(stringRes.getString(R.string.sign_in_ivalid_email_password), 1)
            )

            AuthType.PhonePassword -> listOf(
                EmailRule(stringRes.getString(R.string.sign_in_input_password_to_continue), 1),
                FieldRule(stringRes.getString(R.string.sign_in_ivalid_phone_password), 1)
            )

            else -> listOf(EmailRule(stringRes.getString(R.string.sign_in_input_password_to_continue), 1))
        }
}
