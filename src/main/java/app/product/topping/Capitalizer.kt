/*
 * Uppercases the first character of a string and leaves empty strings alone; for example "garlic"
 * becomes "Garlic".
 */
package app.product.topping

internal val Capitalizer: (String) -> String = { if (it.isNotEmpty()) it.replaceFirstChar(Char::uppercaseChar) else it }
