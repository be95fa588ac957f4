/*
 * A RuleSet whose rules getter builds a fresh one-element list on each read: an EmailRule carrying
 * the text_required message and 1.
 */
package app.marketconfig.impl

import app.support.StringProvider
import app.validation.EmailRule
import app.validation.Rule
import app.validation.RuleSet
import com.talnenor.universal.R

internal class RequiredValidator(value: String, private val stringRes: StringProvider) : RuleSet<String>(value) {
    override val rules: List<Rule<String?>>
        get() = listOf(
        EmailRule(stringRes.getString(R.string.text_required), 1)
    )
}
