/*
 * Validates a phone string in two modes chosen by format, with test delegating to isValidPhone.
 * Format 0 parses with libphonenumber against region, checks validity for that region and also
 * requires an exact match with the parsed digits. Other formats only need non-blank text before
 * the first comma. getMessage returns a TextMessage with code 0 for format 0 and a ResourceMessage
 * with code 2 otherwise.
 */
package app.validation

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneRule(val errorMessage: String?, val format: Int, val region: String? = null) : Rule<String?> {

    override fun test(value: String?): Boolean {
        return isValidPhone(value)
    }

    override fun getMessage(): Message? {
        return if(format == 0) TextMessage(0, errorMessage) else ResourceMessage(2, errorMessage)
    }

    fun isValidPhone(phone: String?): Boolean {
        if (format == 0) {
            try {
                val phoneNumberUtil = PhoneNumberUtil.getInstance()
                // Region is the market's country.
                val country = region
                val phoneNumber =
                    phoneNumberUtil.parse(phone, country)
                val isValid = phoneNumberUtil.isValidNumberForRegion(phoneNumber, country)
                // The input must also equal this part of the parsed number exactly.
                val parsedPart = phoneNumber.nationalNumber.toString()
                // nationalNumber is a Long, so input with spaces, a plus sign, a country code or a
                // leading zero never equals it and fails even when the number is valid.
                return isValid && parsedPart == phone
            } catch (e: NumberParseException) {
                return false
            }
        } else {
            val split = phone?.split(",")?.toTypedArray()
            // ",5551234" fails because the part before the comma is empty; null input also fails.
            val number = split?.getOrNull(0) ?: ""
            return !number.isBlank()
        }
    }
}
