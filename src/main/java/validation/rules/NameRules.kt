/*
 * Validates a name field with a single rule that carries the name error message, rebuilt on each
 * read.
 */
package validation.rules

import app.support.StringProvider
import app.validation.EmailRule
import app.validation.Rule
import app.validation.RuleSet
import com.talnenor.universal.R

internal class NameRules(private val stringRes: StringProvider, value: String?) : RuleSet<String>(value) {
    override val rules: List<Rule<String?>>
        get() = listOf(EmailRule(stringRes.getString(R.string.checkout_input_name_error), 1))
}
