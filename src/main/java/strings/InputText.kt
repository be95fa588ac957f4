package strings

/** True when the text holds something other than blanks. */
fun CharSequence?.hasText(): Boolean = !isNullOrBlank()

/** The text as a field holds it: a missing text is an empty one. */
fun String?.toInputText(): String = this ?: ""
