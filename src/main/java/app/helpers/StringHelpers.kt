@file:JvmName("StringHelpers")

package app.helpers

import app.strings.joinNonEmpty

/** A null string becomes "", any other string stays as it is. */
fun emptyIfNull(value: String?): String = value ?: ""

@JvmName("emptyIfNullExt")
fun String?.emptyIfNull(): String = this ?: ""

/** False for null, "" and whitespace only. */
fun isNotBlank(value: String?): Boolean = !value.isNullOrBlank()

@JvmName("isNotBlankExt")
fun String?.isNotBlank(): Boolean = !isNullOrBlank()

fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

/**
 * Joins two parts with one space; a blank part counts as missing, so no stray space is left
 * ("a", "b" gives "a b", " ", "b" gives "b").
 */
fun joinWithSpace(first: String?, second: String?): String = when {
    first.isNullOrBlank() -> emptyIfNull(second)
    second.isNullOrBlank() -> emptyIfNull(first)
    else -> "$first $second"
}

@JvmName("joinWithSpaceExt")
fun String?.joinWithSpace(other: String?): String = joinWithSpace(this, other)

/**
 * Joins two parts with [delimiter]; a blank part counts as missing, so ("a", "b", ", ") gives
 * "a, b" and (" ", "b", ", ") gives "b". The same join as app.strings' String?.joinNonEmpty.
 */
fun joinNonEmpty(first: String?, second: String?, delimiter: String): String =
    first.joinNonEmpty(second, delimiter)

/** The Authorization header value for a token; null when there is no token. */
fun toBearerHeader(token: String?): String? = token?.let { "Bearer $it" }

@JvmName("toBearerHeaderExt")
fun String?.toBearerHeader(): String? = toBearerHeader(this)

/**
 * Two characters picked at random from [value] (they may repeat); an empty value throws.
 * From AppHelpers.randomPair, which stays out of the build.
 */
fun randomPair(value: String): String {
    val random = java.util.Random()
    // nextFloat is below 1, so both indexes are in range, and they may repeat.
    val first = (random.nextFloat() * value.length).toInt()
    val second = (random.nextFloat() * value.length).toInt()
    return "" + value[first] + value[second]
}
