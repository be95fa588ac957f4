/*
 * Validates a gift card pin with two rules that share one error message formatted with the pin
 * length. For pin 6, the message is formatted with 6 and ExactLengthRule receives 6.
 */
package validation.rules

import app.support.StringProvider
import app.validation.EmailRule
import app.validation.ExactLengthRule
import app.validation.Rule
import app.validation.RuleSet
import com.talnenor.universal.R

internal class CardPinRules(
    private val stringRes: StringProvider,
    value: String?,
    private val pin: Int
) : RuleSet<String>(value) {
    override val rules: List<Rule<String?>>
        get() = listOf(
            EmailRule(stringRes.format(R.string.text_card_pin_invalid_error, pin), 1),
            ExactLengthRule(pin, stringRes.format(R.string.text_card_pin_invalid_error, pin))
        )
}
