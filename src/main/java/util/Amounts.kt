package util

import java.math.BigDecimal

/**
 * A store's minimum order as an amount; a missing store has no minimum.
 */
fun BigDecimal?.parseAmount(): BigDecimal = this ?: BigDecimal.ZERO
