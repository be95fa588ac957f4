/*
 * Passes only a non-null string whose length equals requiredLength; a failure yields a
 * ResourceMessage with code 0.
 */
package app.validation

class ExactLengthRule(
    private val requiredLength: Int,
    private val message: String?
) : Rule<String?> {
    override fun test(value: String?): Boolean {
        return value != null && value.length == requiredLength
    }

    override fun getMessage(): Message? {
        return ResourceMessage(0, message)
    }
}
