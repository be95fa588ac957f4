/*
 * Validates a gift card number with two rules that share one message formatted with
 * cardNumberLength. With the fallback of 10 from ValidationRuleFactory, the message is formatted
 * with 10 and FixedLengthRule receives 10.
 */
package validation.rules

import app.support.StringProvider
import app.validation.EmailRule
import app.validation.FixedLengthRule
import app.validation.Rule
import app.validation.RuleSet
import com.talnenor.universal.R

internal class GiftCardRules(
    private val stringRes: StringProvider,
    value: String?,
    private val cardNumberLength: Int
) : RuleSet<String>(value) {
    override val rules: List<Rule<String?>>
        get() = listOf(
            EmailRule(stringRes.format(R.string.text_gift_card_invalid_error, cardNumberLength), 1),
            FixedLengthRule(cardNumberLength, stringRes.format(R.string.text_gift_card_invalid_error, cardNumberLength))
        )
}
