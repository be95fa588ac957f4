/*
 * Turns MenuItem subtypes into list display pieces: the name, a calories span, attribute icon and
 * label pairs, and a customizable flag. Bitmaps come from the caller's map under fixed keys. A
 * missing bitmap drops that piece instead of failing. Calories also depend on the market
 * configuration.
 */
package app.menu4

import android.content.Context
import android.graphics.Bitmap
import app.helpers.emptyIfNull
import app.store.MarketConfigStore
import app.support.StringProvider
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Attribute
import com.talnenor.universal.domain.model.CouponMenuItem
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.ProductMenuItem
import extensions.booleanOrDefault
import pricing.PriceFormatter
import ui.span.BitmapImageSpanFactory
import ui.span.SpanSourceWrapper
import ui.span.SpannableBuilder

internal class MenuItemFormatterImpl(
    private val context: Context,
    private val currencyFormatter: PriceFormatter,
    private val stringRes: StringProvider,
    private val marketConfigManager: MarketConfigStore
) : MenuItemFormatter {
    /**
     * Only the three known subtypes yield a product name; any other MenuItem gives an empty
     * string.
     */
    override fun getName(menuItem: MenuItem): String {
        return when (menuItem) {
            is CaltaDexItem -> menuItem.product.name
            is ProductMenuItem -> menuItem.product.name
            is CouponMenuItem -> menuItem.product.name
            else -> ""
        }
    }

    override fun getPriceLabel(menuItem: MenuItem): String {
        return when (menuItem) {
            is CaltaDexItem -> emptyIfNull(menuItem.product.image.url)
            is ProductMenuItem -> emptyIfNull(menuItem.product.image.url)
            is CouponMenuItem -> emptyIfNull(menuItem.product.image.url)
            else -> ""
        }
    }

    /**
     * Returns null when there is no calories text, when calories display is off, or when no
     * "ic_calories" bitmap exists. Otherwise it returns the icon span, a space and the text, for
     * example [icon] 250.
     */
    override fun buildCaloriesLabel(menuItem: MenuItem, attributes: HashMap<String, Bitmap>): SpannableBuilder? {
        val calories = menuItem.product.servingCalories
        if (calories.isNullOrEmpty()) {
            return null
        }
        // A missing config or missing flag is treated as false, which hides calories.
        val displayCalories = marketConfigManager.get()?.caloriesDisplay.booleanOrDefault(false)
        if (!displayCalories) {
            return null
        }
        val icon: Bitmap = attributes["ic_calories"] ?: return null
        val builder = SpannableBuilder()
        builder.appendWithSpanWrapper(SpanSourceWrapper(BitmapImageSpanFactory(context, icon)))
        builder.appendText(" ")
        builder.appendText(menuItem.product.servingCalories)
        return builder
    }

    /**
     * Returns one pair per recognised attribute that has a bitmap, in the product's attribute
     * order. For [Chili level 2, GlutenFree] with both bitmaps present, this gives the hot pair
     * and then the gluten-free pair.
     */
    override fun buildAttributeIcons(menuItem: MenuItem, attributesIcon: HashMap<String, Bitmap>): List<Pair<Bitmap, String>> {
        val attributes = menuItem.product.attributes
        val set = ArrayList<Pair<Bitmap, String>>()
        // return@forEach only skips the current attribute when no pair was produced; the loop
        // continues.
        attributes.forEach { attribute ->
            set.add(
                when (attribute) {
                    is Attribute.Chili -> {
                        // Only levels 1 and 2 map to icons; any other chili level adds nothing.
                        when (attribute.level) {
                            1 -> attributesIcon["ic_spicy_mild"]?.let { bitmap ->
                                Pair(
                                    bitmap,
                                    stringRes.getString(R.string.menu_spicy_mild)
                                )
                            }
                            2 -> attributesIcon["ic_spicy_hot"]?.let { bitmap ->
                                Pair(bitmap, stringRes.getString(R.string.menu_spicy_hot))
                            }
                            else -> null
                        }
                    }
                    is Attribute.Vegetable -> {
                        // Vegetable attributes always choose one of two icons, the vegetarian or
                        // the non-vegetarian one, from isVeg.
                        if (attribute.isVeg) {
                            attributesIcon["ic_vegetarian"]?.let { bitmap ->
                                Pair(
                                    bitmap,
                                    stringRes.getString(R.string.menu_vegetarian)
                                )
                            }
                        } else {
                            attributesIcon["ic_non_vegetarian"]?.let { bitmap ->
                                Pair(
                                    bitmap,
                                    stringRes.getString(R.string.menu_non_vegetarian)
                                )
                            }
                        }
                    }
                    is Attribute.GlutenFree -> attributesIcon["ic_glutten_free"]?.let { bitmap ->
                        Pair(
                            bitmap,
                            stringRes.getString(R.string.menu_gluten_free)
                        )
                    }
                    else -> null
                } ?: return@forEach
            )
        }
        return set
    }

    /**
     * True only for a ProductMenuItem flagged single-layer; every other item is false.
     */
    override fun isCustomizable(menuItem: MenuItem): Boolean {
        return (menuItem as? ProductMenuItem)?.isSingleLayer ?: false
    }
}
