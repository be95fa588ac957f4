/*
 * Passes the code to the repository's lookupCode, which may return no rule set.
 */
package giftcard

import app.validation.RuleSet
import com.talnenor.universal.feature.giftcard.GiftCardFragment

internal class GiftCardCodeLookup(
    private val fragment: GiftCardFragment,
) : (String) -> RuleSet<String>? {
    override fun invoke(code: String) = fragment.giftCardRepository.value.lookupCode(code)
}
