/*
 * Builds each field's RuleSet from the market rule classes, filling market-specific inputs from
 * MarketConfigStore. Gift card lengths come from a config captured once at construction, while the
 * country code is read from the store on every call. Each method returns a new RuleSet for the
 * given value.
 */
package app.marketconfig.impl

import extensions.orDefault
import app.marketconfig.api.FieldValidators
import app.store.MarketConfigStore
import app.support.StringProvider
import app.validation.RuleSet
import com.talnenor.universal.domain.model.authorization.AuthType
import com.talnenor.universal.domain.model.localisation.AddressLine
import validation.rules.AddressFieldRules
import validation.rules.CardPinRules
import validation.rules.ConfirmPasswordRules
import validation.rules.ContactRules
import validation.rules.GiftCardRules
import validation.rules.NameRules
import validation.rules.PasswordRules
import validation.rules.PhoneRules

class MarketFieldValidators(
    private val stringRes: StringProvider,
    private val marketConfigManager: MarketConfigStore
) : FieldValidators {

    /**
     * Captured once, so a config stored later is not seen by this instance's gift card validators.
     */
    private val marketConfig = marketConfigManager.get()

    // The last Int argument of AddressFieldRules and ContactRules selects the rule variant.
    override fun requiredField(value: String): RuleSet<String> = RequiredValidator(value, stringRes)
    override fun authFields(password: String, confirmPassword: String, authType: AuthType): RuleSet<String> = ConfirmPasswordRules(stringRes, password, confirmPassword, authType)
    override fun postcodeField(value: String): RuleSet<String> = AddressFieldRules(stringRes, value, 1)
    override fun userNamePhoneField(value: String): RuleSet<String> = PhoneRules(stringRes, value, marketConfigManager.countryCode)
    /**
     * Pin length falls back to 6 when the config or its field is null, matching
     * MarketOrderDefaults.
     */
    override fun giftCardPinField(value: String): RuleSet<String> = CardPinRules(stringRes, value, marketConfig?.giftCardPinLength.orDefault(6))
    override fun emailField(value: String): RuleSet<String> = ContactRules(stringRes, value, 0)
    override fun nameField(value: String): RuleSet<String> = NameRules(stringRes, value)
    override fun authPasswordField(value: String, authType: AuthType): RuleSet<String> = PasswordRules(stringRes, value, authType)
    override fun phoneField(value: String): RuleSet<String> = ContactRules(stringRes, value, 1, marketConfigManager.countryCode)
    /**
     * Number length falls back to 10, as in MarketOrderDefaults.
     */
    override fun giftCardNumberField(value: String): RuleSet<String> = GiftCardRules(stringRes, value, marketConfig?.giftCardNumberLength.orDefault(10))
    /**
     * Only firstLine of the address line is validated.
     */
    override fun addressLineField(addressLine: AddressLine): RuleSet<String> = AddressFieldRules(stringRes, addressLine.firstLine, 0)
}
