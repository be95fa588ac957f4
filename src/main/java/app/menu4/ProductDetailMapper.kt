/*
 * Maps a product menu item to its detail UI model. The model holds the base mapping from
 * MenuItemUiMapper, the display price, and size and crust choices taken from the variant offers.
 * Sizes come from all offers, ordered by size popularity. Crusts come only from pizza offers,
 * ordered by crust popularity. Each list keeps one entry per id. If the offer list is null, sizes
 * and crusts are null.
 */
package app.menu4

import android.graphics.Bitmap
import app.caltadex.MenuItemUiMapper
import app.caltadex.ProductDetailUiMapper
import app.ui.model.CrustUI as CrustUi
import app.ui.model.MenuItemDetailUi
import app.ui.model.UiEvents as ProductDetailUi
import app.ui.model.SizeUi
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductMenuItem
import com.talnenor.universal.domain.model.VariantOffer
import pricing.PriceFormatter

class ProductDetailMapper(
    private val currencyFormatter: PriceFormatter,
    private val menuItemDetailUiMapper: MenuItemUiMapper
) : ProductDetailUiMapper {

    override fun mapProductDetail(
        menuItem: ProductMenuItem,
        attributes: HashMap<String, Bitmap>
    ): ProductDetailUi {
        val mapMenuItem = menuItemDetailUiMapper.mapMenuItem(menuItem, attributes)
        val price = menuItem.price.displayValue

        val offers = menuItem.variantOffers

        // Stable sort by size popularity; the first offer per size id wins. Offers with popularities
        // 2 (M), 1 (S), 3 (M) give S, M.
        val sizes = offers
            ?.sortedWith(OfferDayComparator())
            ?.mapNotNull { it.size }
            ?.distinctBy { it.id }
            ?.map { SizeUi(it.id, it.name, it.desc, it.image) }

        // Non-pizza offers get a null crust popularity, which compareValues sorts first, and the
        // cast then drops them. Offers with popularities 2 (thick), null (non-pizza) and 1 (thin)
        // give thin, thick.
        val crusts = offers
            ?.sortedWith(PizzaOfferComparator())
            ?.mapNotNull { (it as? PizzaVariantOffer)?.crust }
            ?.distinctBy { it.id }
            ?.map {
                CrustUi(it.id, it.name, it.desc, it.image)
            }

        return MenuItemDetailUi(
            mapMenuItem,
            price,
            sizes,
            crusts
        )
    }

    /**
     * Sorts ascending by sizePopularity, so smaller values come first.
     */
    class OfferDayComparator : Comparator<VariantOffer> {
        override fun compare(o1: VariantOffer, o2: VariantOffer): Int {
            return compareValues(o1.sizePopularity, o2.sizePopularity)
        }
    }

    /**
     * Any offer that is not a PizzaVariantOffer compares as null, and compareValues places null
     * before any value.
     */
    class PizzaOfferComparator : Comparator<VariantOffer> {
        override fun compare(o1: VariantOffer, o2: VariantOffer): Int {
            return compareValues(
                (o1 as? PizzaVariantOffer)?.crustPopularity,
                (o2 as? PizzaVariantOffer)?.crustPopularity
            )
        }
    }
}
