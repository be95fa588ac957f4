/*
 * Validates one address field with a single rule whose error message depends on mode. Both
 * branches build the same rule type with the same second argument, and the list is rebuilt each
 * time rules is read.
 */
package validation.rules

import app.support.StringProvider
import app.validation.EmailRule
import app.validation.MatchRule
import app.validation.Rule
import app.validation.RuleSet
import com.talnenor.universal.R

// mode 0 validates a house number, any other mode a postcode
internal class AddressFieldRules(private val stringRes: StringProvider, value: String?, private val mode: Int) : RuleSet<String>(value) {
    override val rules: List<Rule<String?>>
        get() = when (mode) {
            0 -> listOf(EmailRule(stringRes.getString(R.string.text_input_delivery_checkout_house_number_error), 1))

            else -> listOf(EmailRule(stringRes.getString(R.string.text_postcode_invalid), 1))
        }
}
