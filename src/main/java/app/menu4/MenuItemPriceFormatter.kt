/*
 * Builds the price text for menu items. Both public methods format the price amount of a
 * CaltaDexItem or ProductMenuItem through formatPriceOrBlank; any other item is formatted as zero.
 * A blank result yields empty text. Otherwise the "from" text gets a styled prefix and the add-on
 * text a plus label, each followed by a space. Single-layer products get no prefix or label.
 */
package app.menu4

import android.annotation.SuppressLint
import android.content.Context
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.ProductMenuItem
import app.support.StringProvider
import pricetext.MenuPriceTextFormatter
import pricing.PriceFormatter
import ui.span.SpanSource
import ui.span.SpannableBuilder
import ui.span.TextAppearanceSpanFactory
import java.math.BigDecimal

class MenuItemPriceFormatter(
    private val stringRes: StringProvider,
    private val currencyFormatter: PriceFormatter,
    private val context: Context
) : MenuPriceTextFormatter {

    @SuppressLint("ResourceType")
    override fun formatFromPrice(menuItem: MenuItem): CharSequence {
        val fromStr = stringRes.getString(R.string.from)
        // An item with no price (a voucher on the deals page) shows none, as in formatAddOnPrice
        if (formatPrice(menuItem).isEmpty()) return ""
        return SpannableBuilder().apply {
            // Because the test is != true, non-product items and products whose isSingleLayer is
            // false both get the prefix.
            if ((menuItem as? ProductMenuItem)?.isSingleLayer != true) {
                appendWithSpans(
                    fromStr,
                    SpanSource(TextAppearanceSpanFactory(context, R.style.MenuItemPricePre))
                )
                appendText(" ")
            }
            // The price is formatted a second time here rather than reusing the earlier result.
            appendText(formatPrice(menuItem))
        }
    }

    override fun formatAddOnPrice(menuItem: MenuItem): CharSequence {
        val addLabel = stringRes.getString(R.string.plus_symbol)
        val itemPrice = formatPrice(menuItem)
        // Empty price text is returned as is, without the plus label.
        return if (itemPrice.isEmpty()) {
            itemPrice
        } else {
            SpannableBuilder().apply {
                if ((menuItem as? ProductMenuItem)?.isSingleLayer != true) {
                    appendText(addLabel)
                    appendText(" ")
                }
                appendText(formatPrice(menuItem))
            }
        }
    }

    private fun formatPrice(menuItem: MenuItem): CharSequence {
        // Any MenuItem that is neither type is formatted from BigDecimal.ZERO.
        return currencyFormatter.formatPriceOrBlank(
            when (menuItem) {
                is CaltaDexItem -> menuItem.price.amount
                is ProductMenuItem -> menuItem.price.amount
                else -> BigDecimal.ZERO
            }
        )
    }
}
