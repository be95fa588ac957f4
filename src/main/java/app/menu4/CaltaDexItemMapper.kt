/*
 * Builds the deal detail screen model for a CaltaDexItem. createDealItemDetail turns each group
 * into one selectable option per unit of its quantity, and gives all options sequential string
 * ids. buildOfferLabel makes the option text. getOfferTitle picks that text's first part: the
 * crust name for pizza offers, otherwise the size name.
 */
package app.menu4

import android.graphics.Bitmap
import app.caltadex.DealItemDetailMapper
import app.caltadex.MenuItemUiMapper
import app.helpers.ValueHelpers as AppHelpers
import app.support.StringProvider
import app.ui.model.CaltaDexItemDetailUi
import app.ui.model.DealOptionUi
import app.ui.model.UiEvents
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import extensions.orDefault
import pricing.PriceFormatter
import topping.ToppingDescriber
import ui.span.SpannableBuilder
import java.math.BigDecimal

internal class CaltaDexItemMapper(
    private val stringRes: StringProvider,
    private val variantHelper: ToppingDescriber,
    private val menuItemDetailUiMapper: MenuItemUiMapper,
    private val currencyFormatter: PriceFormatter
) : DealItemDetailMapper {
    /**
     * Returns CaltaDexItemDetailUi with the header from menuItemDetailUiMapper, the item's display
     * price and the option list.
     */
    override fun createDealItemDetail(menuItem: CaltaDexItem, attributes: HashMap<String, Bitmap>): UiEvents {
        // Running counter shared across all groups, so ids never restart per group; groups with
        // quantities 2 and 1 yield ids "0", "1", "2".
        var number = 0
        val menuMainItem = menuItemDetailUiMapper.mapMenuItem(menuItem, attributes)
        val price: BigDecimal = menuItem.price.displayValue
        val options: MutableList<DealOptionUi> = ArrayList()
        for (group in menuItem.groups) {
            // A group is preselected only when it holds a single product with at most one variant
            val singleProduct = if (group.productMenus.size <= 1) {
                // orDefault(0) treats a missing variant list as empty. An empty group therefore
                // has no first product, so it stays unselected.
                if (group.productMenus.firstOrNull()?.variantOffers?.size.orDefault(0) <= 1) {
                    group.productMenus.firstOrNull()
                } else {
                    null
                }
            } else {
                null
            }

            // Null whenever the group is not preselected, so those options carry no variant and an
            // empty offer label.
            val variantOffer = singleProduct?.variantOffers?.firstOrNull()
            // Options are added in group order, one per quantity unit; a quantity of zero adds
            // none.
            for (i in 0 until group.quantity) {
                val iterator = number + 1
                val id = number.toString()
                val size = variantOffer?.size
                val title: String

                // Unselected groups get a prompt title built from the distinct product types,
                // falling back to group.type when the group has no products.
                if (singleProduct == null) {
                    val stringChooseA = stringRes.getString(R.string.menu_deal_select_a)
                    val productName = group.productMenus.map { menu -> menu.product.type }
                    var chooseA = productName.distinct()
                    if (chooseA.isEmpty()) {
                        chooseA = listOfNotNull(group.type)
                    }
                    val category = chooseA.joinToString(separator = " ", transform = IdentityStringAction).trim().toString()
                    // Only an exact "side" category uses the generic prompt. Types [pizza, pizza,
                    // side] become "pizza side" and take the select-a prompt instead.
                    title = if (category == "side") {
                        stringRes.getString(R.string.menu_choose_an_item)
                    } else {
                        AppHelpers.joinWithSpace(stringChooseA, category)
                    }
                } else {
                    // Preselected groups are titled from the variant's size name and the product
                    // name.
                    title = AppHelpers.joinWithSpace(
                        size?.name,
                        singleProduct.product.name
                    )
                }

                // isRemoveAble is true only for options the user must still pick. The content
                // shows just the offer title, with no price and no toppings.
                options.add(
                    DealOptionUi(
                        id = id,
                        title = title,
                        content = buildOfferLabel(
                            variantOffer,
                            null,
                            false
                        ),
                        isRemoveAble = singleProduct == null,
                        productMenuItems = group.productMenus,
                        menuItemSelected = singleProduct,
                        variantOffer = variantOffer,
                        toppingOptionsSelected = null,
                        category = group.category
                    )
                )
                number = iterator
            }
        }

        return CaltaDexItemDetailUi(menuItem = menuMainItem, price, options)
    }

    /**
     * Puts the offer title and an optional price on the first line, ending in a newline, then the
     * topping description when a selection is given. For a crust "Thin" priced 2 with withPrice
     * set, the first line is "Thin + " and then the formatted 2.
     */
    override fun buildOfferLabel(offer: VariantOffer?, selected: ToppingOptionsSelected?, withPrice: Boolean): CharSequence {
        var price: String? = null
        val builder = SpannableBuilder()
        val title = getOfferTitle(offer)
        if (withPrice) {
            price = offer?.price?.let {
                // compareTo, not equals, so 0.00 and 0 both count as zero and give an empty price
                // suffix.
                if (it.displayValue.compareTo(BigDecimal.ZERO) == 0) {
                    ""
                } else {
                    " + ${currencyFormatter.formatPriceOrBlank(it.displayValue)}"
                }
            }
        }
        // The first line and its newline are written only if the title or the price has text.
        if (!title.isNullOrEmpty() || !price.isNullOrEmpty()) {
            if (!title.isNullOrEmpty()) {
                builder.appendText(getOfferTitle(offer))
            }
            if (!price.isNullOrEmpty()) {
                builder.appendText(price)
            }
            builder.append('\n')
        }
        if (selected != null) {
            builder.appendText(variantHelper.describeSelection(selected))
        }
        return builder.trimEnd('\n')
    }

    /**
     * Null when the offer is null or the non-pizza offer has no size.
     */
    fun getOfferTitle(offer: VariantOffer?): CharSequence? {
        return if (offer is PizzaVariantOffer) {
            offer.crust.name
        } else {
            offer?.size?.name
        }
    }
}
