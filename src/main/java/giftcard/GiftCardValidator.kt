/*
 * Passes the code to the repository's validateCode, which always returns a rule set.
 */
package giftcard

import app.validation.RuleSet
import com.talnenor.universal.feature.giftcard.GiftCardFragment

internal class GiftCardValidator(
    private val fragment: GiftCardFragment,
) : (String) -> RuleSet<String> {
    override fun invoke(code: String) = fragment.giftCardRepository.value.validateCode(code)
}
