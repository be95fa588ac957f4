package collection

/** A copy of the list without [item]: every element that [matches] is left out. */
@Suppress("UNUSED_PARAMETER")
fun <T> List<T>.remove(item: T, matches: (T) -> Boolean): List<T> = filterNot(matches)
