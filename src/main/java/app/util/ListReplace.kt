package app.util

/**
 * A copy of list with its first element that matches predicate replaced by item; when none
 * matches, the list as it was.
 */
fun <T> replaceItem(list: List<T>, item: T, predicate: (T) -> Boolean): List<T> {
    val index = list.indexOfFirst(predicate)
    return if (index < 0) list else list.toMutableList().also { it[index] = item }
}
