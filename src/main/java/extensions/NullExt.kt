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
