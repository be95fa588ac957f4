package app.screen

import java.util.Locale

/**
 * The text as the analytics screen name: trimmed, lower case, with runs of spaces as one "-"
 * ("product-details.Veg Pizza" gives "product-details.veg-pizza").
 */
fun String.toScreenName(): String = trim().lowercase(Locale.ROOT).replace(Regex("\\s+"), "-")
