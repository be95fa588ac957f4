/*
 * Validates an email string when format is 0, using a regex for local part, at-sign and dotted
 * domain; any other format only requires non-blank text.
 */
package app.validation

class EmailRule(val errorMessage: String?, @JvmField val format: Int) : Rule<String?> {
    /**
     * Uses format 1, so this form only checks for non-blank text.
     */
    constructor() : this(null, 1)

    override fun test(value: String?): Boolean {
        if (format == 0) {
            val regex =
                "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
            return value != null && Regex(regex).matches(value)
        } else {
            return !value.isNullOrBlank()
        }
    }

    override fun getMessage(): Message? {
        return ResourceMessage(
            if(format == 0) 1 else 2, errorMessage
        )
    }
}
