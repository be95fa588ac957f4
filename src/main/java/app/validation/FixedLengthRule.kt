/*
 * Same length check as ExactLengthRule, but a failure yields a TextMessage with code 1.
 */
package app.validation

class FixedLengthRule(private val requiredLength: Int, private val message: String?) : Rule<String?> {
    override fun test(value: String?): Boolean {
        return value != null && value.length == requiredLength
    }
    override fun getMessage(): Message? {
        return TextMessage(1, message)
    }
}
