/*
 * Turns BigDecimal prices into display strings, with one variant that can return a blank result.
 */
package pricing

import java.math.BigDecimal

interface PriceFormatter {
  fun formatPrice(price: BigDecimal): String
  fun formatPriceOrBlank(price: BigDecimal): String
}
