package strings

/** A text as an analytics parameter takes it: missing is empty, and at most 100 characters. */
fun String?.toAnalyticsValue(): String = this.orEmpty().take(100)
