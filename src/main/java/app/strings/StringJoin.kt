package app.strings

/**
 * This text and [other] joined by [delimiter]; a blank side counts as missing, so "a".joinNonEmpty(
 * "b", ".") gives "a.b" and "a".joinNonEmpty(null, ".") gives "a".
 */
fun String?.joinNonEmpty(other: String?, delimiter: String): String = when {
    isNullOrBlank() -> other.orEmpty()
    other.isNullOrBlank() -> this
    else -> "$this$delimiter$other"
}
