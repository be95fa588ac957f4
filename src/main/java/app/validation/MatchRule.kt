package app.validation

/**
 * Passes when the value equals the one it is matched against, e.g. a password and its
 * confirmation.
 */
class MatchRule(private val other: String?, private val message: String?) : Rule<String?> {
    override fun test(value: String?): Boolean = value == other

    override fun getMessage(): Message? = PlainMessage(message)
}
