package giftcard

import app.marketconfig.api.FieldValidators
import app.validation.RuleSet

/**
 * The gift card screen's names for the market's field rules: the card number's rules
 * (GiftCardRules) and the PIN's rules (CardPinRules), as MarketFieldValidators builds them.
 */
internal fun FieldValidators.lookupCode(code: String): RuleSet<String> = giftCardNumberField(code)

internal fun FieldValidators.validateCode(code: String): RuleSet<String> = giftCardPinField(code)
