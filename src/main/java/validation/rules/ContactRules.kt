/*
 * Rebuilds the contact field's rule list on each read. The e-mail branch holds two rules, one with
 * the empty-address message and one with the invalid-address message. The phone branch holds a
 * single PhoneRule given the optional region, which defaults to null.
 */
package validation.rules

import app.support.StringProvider
import app.validation.EmailRule
import app.validation.PhoneRule
import app.validation.Rule
import app.validation.RuleSet
import com.talnenor.universal.R

// mode 0 validates an e-mail address, any other mode a phone number
internal class ContactRules(private val stringRes: StringProvider, value: String?, private val mode: Int, private val region: String? = null) : RuleSet<String>(value) {
    override val rules: List<Rule<String?>>
        get() = when (mode) {
            0 -> listOf(
                EmailRule(stringRes.getString(R.string.checkout_input_email_address_empty_error), 1),
                EmailRule(stringRes.getString(R.string.checkout_input_email_address_invalid_error), 0)
            )

            else -> listOf(PhoneRule(stringRes.getString(R.string.sign_in_invalid_phone_error), 0, region))
        }
}
