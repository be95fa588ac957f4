/*
 * Declares factories that wrap a field's current value in a RuleSet for validation, one per kind
 * of form field. Password and confirmation checks also take the AuthType, and address lines arrive
 * as an AddressLine instead of raw text.
 */
package app.marketconfig.api

import app.validation.RuleSet
import com.talnenor.universal.domain.model.authorization.AuthType
import com.talnenor.universal.domain.model.localisation.AddressLine

interface FieldValidators {
    fun requiredField(value: String): RuleSet<String>
    fun authFields(password: String, confirmPassword: String, authType: AuthType): RuleSet<String>
    fun postcodeField(value: String): RuleSet<String>
    fun userNamePhoneField(value: String): RuleSet<String>
    fun giftCardPinField(value: String): RuleSet<String>
    fun emailField(value: String): RuleSet<String>
    fun nameField(value: String): RuleSet<String>
    fun authPasswordField(value: String, authType: AuthType): RuleSet<String>
    fun phoneField(value: String): RuleSet<String>
    fun giftCardNumberField(value: String): RuleSet<String>
    fun addressLineField(addressLine: AddressLine): RuleSet<String>
}
