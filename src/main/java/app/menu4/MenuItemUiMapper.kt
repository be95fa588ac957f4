/*
 * Turns one domain menu item into a single MenuItem3.MenuItemUi row. MenuItemFormatter supplies
 * the name, price label, attribute icons, calories label and customizability. This mapper adds the
 * tags, the formatted price and the image ratio itself. Deals (CaltaDexItem) get empty attribute
 * text, and other items get their attribute icons as bitmap image spans in a SpannableBuilder. A
 * price amount is read only for deals and product items; every other item is formatted from zero.
 */
package app.menu4

import android.content.Context
import android.graphics.Bitmap
import app.caltadex.MenuItemUiMapper as MenuItemMapper
import app.helpers.isNotBlank
import config.RatioProvider
import app.support.StringProvider
import app.ui.model.MenuItem3
import app.ui.model.Ratio
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Attribute
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductMenuItem
import pricing.PriceFormatter as CurrencyFormatter
import ui.span.BitmapImageSpanFactory
import ui.span.SpanSourceWrapper
import ui.span.SpannableBuilder
import java.math.BigDecimal

class MenuItemUiMapper(
    private val context: Context,
    private val stringRes: StringProvider,
    private val ratioProvider: RatioProvider,
    private val currencyFormatter: CurrencyFormatter,
    private val menuGeneralInfoMapper: MenuItemFormatter
) : MenuItemMapper {

    override fun mapMenuItem(menuItem: MenuItem, images: HashMap<String, Bitmap>): MenuItem3.MenuItemUi {
        val priceText = menuGeneralInfoMapper.getPriceLabel(menuItem)
        val titleText = menuGeneralInfoMapper.getName(menuItem)
        val isDeal = menuItem is CaltaDexItem
        // Each icon becomes an image span, followed by a space and its text when that text is not
        // blank, and two spaces separate icons with none after the last. For example, icons with
        // texts "" and "Hot" give [icon], two spaces, [icon], " Hot".
        val attributesText = if (isDeal) {
            ""
        } else {
            val attributesText = SpannableBuilder()
            val uiAttributes = menuGeneralInfoMapper.buildAttributeIcons(menuItem, images)
            uiAttributes.forEachIndexed { index, iconPair ->
                val imageSpanFactory = BitmapImageSpanFactory(context, iconPair.first)
                attributesText.appendWithSpanWrapper(SpanSourceWrapper(imageSpanFactory))
                if (isNotBlank(iconPair.second)) {
                    attributesText.appendText(" ")
                    attributesText.appendText(iconPair.second)
                }
                if (index < uiAttributes.size - 1) {
                    attributesText.appendText(" ")
                    attributesText.appendText(" ")
                }
            }
            attributesText
        }
        val tags = mutableListOf<String>()
        // New comes before Popular when both are present, and each tag is added once however many
        // matching attributes exist.
        menuItem.product.attributes.let { attributes ->
            if (attributes.any { it is Attribute.New })
                tags.add(stringRes.getString(R.string.menu_tag_new))
            if (attributes.any { it is Attribute.Popular })
                tags.add(stringRes.getString(R.string.menu_tag_popular))
        }
        val hasOwnPrice = isDeal || menuItem is ProductMenuItem
        // Items that are neither deals nor products show a formatted zero, and the !! on the next
        // line throws if a deal or product has a null amount.
        val price = if (hasOwnPrice) menuItem.price.amount else BigDecimal.ZERO
        val priceTag = currencyFormatter.formatPrice(price!!)
        val description = menuItem.product.description
        val calorie = menuGeneralInfoMapper.buildCaloriesLabel(menuItem, images)
        val productId = menuItem.product.id
        val isCustomizable = menuGeneralInfoMapper.isCustomizable(menuItem)
        // Deals and products take their ratios, as in MenuListMapper. Other items get (-1, -1).
        val ratio = when {
            isDeal -> ratioProvider.dealRatio()
            menuItem is ProductMenuItem -> ratioProvider.productRatio()
            else -> Ratio(-1f, -1f)
        }
        // True only for product items with at least one pizza variant offer; other items and a
        // null offer list give false.
        val isPizza = (menuItem as? ProductMenuItem)?.variantOffers?.any { it is PizzaVariantOffer } ?: false
        // isShowPrice is always true here, and the detail shows no size/crust chip.
        return MenuItem3.MenuItemUi(
            priceText,
            titleText,
            attributesText,
            tags,
            priceTag,
            description,
            calorie,
            productId,
            isDeal,
            isCustomizable,
            ratio,
            true,
            sizeCrust = null,
            isPizza = isPizza
        )
    }
}
