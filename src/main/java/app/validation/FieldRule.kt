/*
 * Checks a string in one of two ways chosen by format. Format 0 reads a comma-separated code and
 * number, and any other format needs a strong-password pattern. getMessage returns a TextMessage
 * for format 0 and a ResourceMessage otherwise, both carrying errorMessage.
 */
package app.validation

class FieldRule(val errorMessage: String?, val format: Int) : Rule<String?> {
    override fun test(value: String?): Boolean {
        when (format) {
            INTERNATIONAL_NUMBER_FORMAT -> {
                // Input is "code,number"; it only fails when the code is numeric but the number is missing.
                val split = value?.split(",")?.toTypedArray()
                // Null input gives an empty code, which fails the numeric regex, so null passes.
                // "44," fails, while "abc," and " 44 ,5" pass.
                val countryCode = split?.getOrNull(0)?.trim() ?: ""
                val number = split?.getOrNull(1) ?: ""
                val isCountryCodeValid = Regex("-?[0-9]+(\\.[0-9]+)?").matches(
                    countryCode
                )
                val isNumberPresent = !number.isBlank()
                return !(isCountryCodeValid && !isNumberPresent)
            }

            else -> {
                // Needs at least 8 characters with a lowercase letter, an uppercase letter and a
                // digit: "Passw0rd" passes and "password1" fails.
                return value != null && Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{8,}\$").matches(
                    value
                )
            }
        }
    }

    override fun getMessage(): Message? {
      return if(format == INTERNATIONAL_NUMBER_FORMAT) TextMessage(2, errorMessage) else ResourceMessage(1, errorMessage)
    }

    companion object {
        const val INTERNATIONAL_NUMBER_FORMAT: Int = 0
    }
}
