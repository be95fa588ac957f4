package ext

import java.math.BigDecimal

/** The amount as the price formatter shows it: a price's display value is already that amount. */
fun BigDecimal.toDisplayAmount(): BigDecimal = this
