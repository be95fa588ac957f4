/*
 * Validates a password and its confirmation. The rules are the PasswordRules list for the same
 * authType, followed by a MatchRule given the confirmation and the duplicated-password message.
 * Only password becomes the set's value.
 */
package validation.rules

import app.support.StringProvider
import app.validation.MatchRule
import app.validation.Rule
import app.validation.RuleSet
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.authorization.AuthType

internal class ConfirmPasswordRules(
    private val stringRes: StringProvider,
    private val password: String?,
    private val confirmPassword: String?,
    private val authType: AuthType
) : RuleSet<String>(password) {

    override val rules: List<Rule<String?>>
        get() = PasswordRules(stringRes, password, authType).rules +
                MatchRule(confirmPassword, stringRes.getString(R.string.text_duplicated_password))
}
