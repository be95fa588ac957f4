/*
 * Builds the form field validators. Each method wraps the given value in a RuleSet subclass that
 * gets the strings from stringRes and the mode or length that the field needs. The market config
 * is read once at construction. Only the gift card pin and number lengths come from it, and 6 and
 * 10 are used when the config or the length is missing. RequiredRules is an inner class so that it
 * can use the factory's stringRes.
 */
package unnamed

import extensions.orDefault
import app.marketconfig.api.FieldValidators
import app.store.MarketConfigStore
import app.support.StringProvider
import app.validation.EmailRule
import app.validation.Rule
import app.validation.RuleSet
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.MarketConfig
import com.talnenor.universal.domain.model.authorization.AuthType
import com.talnenor.universal.domain.model.localisation.AddressLine
import di.modules.AddressLineValidator
import validation.rules.AddressFieldRules
import validation.rules.CardPinRules
import validation.rules.ConfirmPasswordRules
import validation.rules.ContactRules
import validation.rules.GiftCardRules
import validation.rules.NameRules
import validation.rules.PasswordRules
import validation.rules.PhoneRules

class ValidationRuleFactory(
    private val stringRes: StringProvider,
    marketConfigManager: MarketConfigStore
) : FieldValidators {
    
    /**
     * Read once when the factory is created; every later call reuses this value.
     */
    private val marketConfig: MarketConfig? = marketConfigManager.get()
    
    override fun requiredField(value: String?): RuleSet<String> = RequiredRules(value)

    /**
     * value gets the password rules for authType, and verify is added as a match check in
     * ConfirmPasswordRules.
     */
    override fun authFields(value: String?, verify: String?, authType: AuthType): RuleSet<String> = ConfirmPasswordRules(stringRes, value, verify, authType)

    /**
     * Mode 1 selects the postcode message in AddressFieldRules.
     */
    override fun postcodeField(value: String?): RuleSet<String> = AddressFieldRules(stringRes, value, 1)

    override fun userNamePhoneField(value: String?): RuleSet<String> = PhoneRules(stringRes, value)

    /**
     * Example: with no giftCardPinLength, pin is 6, and that number sizes both the length rule and
     * the error message.
     */
    override fun giftCardPinField(value: String?): RuleSet<String> = CardPinRules(stringRes, value, pin = marketConfig?.giftCardPinLength.orDefault(6))

    /**
     * Mode 0 picks the e-mail branch of ContactRules; phoneField below passes 1 for the phone
     * branch and gives no region.
     */
    override fun emailField(value: String?): RuleSet<String> = ContactRules(stringRes, value, mode = 0)

    override fun nameField(value: String?): RuleSet<String> = NameRules(stringRes, value)

    override fun authPasswordField(value: String?, authType: AuthType): RuleSet<String> = PasswordRules(stringRes, value, authType)

    override fun phoneField(value: String?): RuleSet<String> = ContactRules(stringRes, value, mode = 1)

    /**
     * Falls back to 10 when the config or the length is absent; the value feeds FixedLengthRule
     * and the message alike.
     */
    override fun giftCardNumberField(value: String?): RuleSet<String> = GiftCardRules(stringRes, value, cardNumberLength = marketConfig?.giftCardNumberLength.orDefault(10))

    override fun addressLineField(line: AddressLine?): RuleSet<String> = AddressLineValidator(stringRes, line)
    
    inner class RequiredRules(value: String?) : RuleSet<String>(value) {
        // The list is rebuilt on every read of rules, so the message is fetched from stringRes
        // each time.
        override val rules: List<Rule<String>>
            get() = listOf(EmailRule<String>(stringRes.getString(R.string.text_required)))
    }
}
