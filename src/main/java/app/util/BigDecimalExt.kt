package app.util

import java.math.BigDecimal

/** The amount, or zero when there is none (a menu without a price). */
fun BigDecimal?.toBigDecimalOrZero(): BigDecimal = this ?: BigDecimal.ZERO
