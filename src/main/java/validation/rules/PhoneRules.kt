/*
 * Validates a phone number with one PhoneNumberRule, which gets the invalid-phone message and the
 * region, which may be null.
 */
package validation.rules

import app.support.StringProvider
import app.validation.PhoneNumberRule
import app.validation.Rule
import app.validation.RuleSet
import com.talnenor.universal.R

internal class PhoneRules(private val stringRes: StringProvider, value: String?, private val region: String?) : RuleSet<String>(value) {
    override val rules: List<Rule<String?>>
        get() = listOf(PhoneNumberRule(stringRes.getString(R.string.sign_in_invalid_phone_error), region))
}
