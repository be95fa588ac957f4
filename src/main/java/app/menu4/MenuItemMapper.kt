/*
 * Builds crust and size picker models from pizza variant offers. toCrusts keeps the offers of a
 * ProductMenuItem that match the chosen size, sorts them by crust popularity and passes each to
 * toCrust. toCrust adds a gluten-free icon to the crust name and gives a price text only for
 * non-zero prices.
 */
package app.menu4

import android.content.Context
import app.caltadex.CrustMapper
import app.helpers.joinWithSpace
import app.image.ImageRepository
import app.support.StringProvider
import app.ui.model.CrustUI as CrustUi
import app.ui.model.SizeUi
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Attribute
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductMenuItem
import com.talnenor.universal.domain.model.Size
import ext.toDisplayAmount
import pricing.PriceFormatter
import java.math.BigDecimal
import ui.span.BitmapImageSpanFactory
import ui.span.SpanSourceWrapper
import ui.span.SpannableBuilder

internal class MenuItemMapper(
    private val currencyFormatter: PriceFormatter,
    private val stringRes: StringProvider,
    private val attributesHelper: ImageRepository,
    private val context: Context
) : CrustMapper {

    /**
     * isDeal adds the crust-deal prefix before the formatted price.
     */
    override fun toCrust(pizzaVariantOffer: PizzaVariantOffer, isDeal: Boolean): CrustUi {
        val id = pizzaVariantOffer.crust.id
        val builder = SpannableBuilder()
        builder.appendText(pizzaVariantOffer.crust.name)
        // Each GlutenFree attribute appends a space and the repository image, and adds nothing
        // while that image is null.
        pizzaVariantOffer.attributes.forEach { attribute ->
            if (attribute is Attribute.GlutenFree) {
                attributesHelper.image?.let { bitmap ->
                    builder.appendText(" ")
                    builder.appendWithSpanWrapper(SpanSourceWrapper(BitmapImageSpanFactory(context, bitmap)))
                }
            }
        }
        val description: String? = pizzaVariantOffer.crust.desc
        val imageUrl = pizzaVariantOffer.crust.image
        val value: BigDecimal? = pizzaVariantOffer.price.displayValue
        // A null or zero price, including 0.00 by signum, gives a null price so no price text is
        // shown.
        val price = if (value != null && value.signum() != 0) {
            if (isDeal) {
                joinWithSpace(
                    stringRes.getString(R.string.text_format_crust_deal),
                    currencyFormatter.formatPrice(value.toDisplayAmount())
                )
            } else {
                currencyFormatter.formatPrice(value.toDisplayAmount())
            }
        } else {
            null
        }
        return CrustUi(id, builder, description, imageUrl, price)
    }

    /**
     * Null for non-ProductMenuItem input or a null offer list. A null size keeps offers whose size
     * or size id is null.
     */
    override fun toCrusts(item: MenuItem?, size: SizeUi?, isDeal: Boolean): List<CrustUi>? {
        return (item as? ProductMenuItem)?.variantOffers?.filterIsInstance<PizzaVariantOffer>()?.filter { offer ->
            offer.size?.id == size?.id
        }?.sortedWith(OfferOrderComparator())?.map { offer ->
            toCrust(pizzaVariantOffer = offer, isDeal = isDeal)
        }
    }

    override fun toSizeOption(size: Size): SizeUi {
        return SizeUi(
            id = size.id,
            name = size.name,
            description = size.desc,
            image = size.image
        )
    }

    /**
     * Sorts by ascending crustPopularity; compareValues places null popularity first.
     */
    private class OfferOrderComparator : Comparator<PizzaVariantOffer> {
        override fun compare(o1: PizzaVariantOffer, o2: PizzaVariantOffer): Int {
            return compareValues(o1.crustPopularity, o2.crustPopularity)
        }
    }
}
