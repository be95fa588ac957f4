package pricing

import app.store.MarketConfigStore
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** Prices in the market's currency, written the locale's way. */
class PriceFormatterImpl(private val marketConfig: MarketConfigStore) : PriceFormatter {

  /**
   * Read once at construction, so later changes to the default locale are not applied.
   */
  private val locale = Locale.getDefault()

  override fun formatPriceOrBlank(price: BigDecimal): String {
    // BigDecimal equals also compares scale, so compareTo is used and any zero, such as 0.00, is
    // blanked.
    if (price.compareTo(BigDecimal.ZERO) == 0) {
      return ""
    }
    return formatWithLocale(price, locale)
  }

  // Shows two fraction digits only when the price has a fractional part
  private fun formatWithLocale(decimal: BigDecimal, locale: Locale): String {
    val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
    // The store's currency accessor gives the sector; the config's own field is the currency code
    marketConfig.get()?.currency?.takeIf { it.isNotEmpty() }?.let { format.currency = Currency.getInstance(it) }
    // For example, 12.50 strips to 12.5 (scale 1) and shows "12.50", while 12.00 strips to 12
    // (scale 0) and shows no fraction digits.
    format.minimumFractionDigits =
      (if (decimal.stripTrailingZeros().scale() <= 0) 0 else 2)
    format.maximumFractionDigits =
      (if (decimal.stripTrailingZeros().scale() > 0) 2 else 0)
    return format.format(decimal).replace("\u00A0","") // remove nbsp
  }

  override fun formatPrice(price: BigDecimal): String {
    return formatWithLocale(price, locale)
  }

}
