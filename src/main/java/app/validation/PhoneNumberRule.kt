/*
 * Accepts a string only when libphonenumber parses it against region and judges it valid for that
 * region. A NumberParseException yields false.
 */
package app.validation

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneNumberRule(val errorMessage: String?, val region: String?) : Rule<String?> {

    /**
     * Like PhoneRule format 0 but without the exact-match check; region is the market's country.
     */
    override fun test(value: String?): Boolean {
        try {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            val country = region
            val phoneNumber =
                phoneNumberUtil.parse(value, country)
            return phoneNumberUtil.isValidNumberForRegion(phoneNumber, country)
        } catch (e: NumberParseException) {
            return false
        }
    }

    override fun getMessage(): Message? {
        // A TextMessage with code 0 carrying errorMessage, the same shape PhoneRule returns for
        // format 0.
        return TextMessage(0, errorMessage)
    }
}
