package extensions

import java.math.BigDecimal

/** The value, or [default] when it is null. */
fun <T : Any> T?.orDefault(default: T): T = this ?: default

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = this ?: 0.0

fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO

/** The flag, or [default] when it is null. */
@JvmName("booleanOrDefaultExt")
fun Boolean?.booleanOrDefault(default: Boolean): Boolean = this ?: default

fun booleanOrDefault(value: Boolean?, default: Boolean): Boolean = value ?: default

/** The number, or [default] when it is null. */
@JvmName("intOrDefaultExt")
fun Int?.intOrDefault(default: Int): Int = this ?: default

fun intOrDefault(value: Int?, default: Int): Int = value ?: default

/** The flag, or false (or the given default) when it is null. */
fun Boolean?.orFalse(default: Boolean = false): Boolean = this ?: default

/** The amount, or zero when it is null. */
fun BigDecimal?.toBigDecimal(): BigDecimal = this ?: BigDecimal.ZERO

/** The amount written in the string, or zero when it is null or not a number. */
@JvmName("stringToBigDecimal")
fun String?.toBigDecimal(): BigDecimal = this?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

/** The same as [orDefault], called with the value as its first argument. */
@JvmName("orDefaultOf")
fun <T : Any> orDefault(value: T?, default: T): T = value.orDefault(default)
