/*
 * Builds the choice list for the last-order strip from a previous order and the current menu. In
 * deal mode it keeps one ordered deal per image URL and pairs it with the menu CaltaDexItem whose
 * product id matches. In product mode it matches each ordered product's cart id against the
 * variant offers of every ProductMenuItem. Each pair becomes a ChoiceItem through the factory,
 * priced with the menu item's display value. Order entries with no menu match are dropped, so the
 * result can be empty.
 */
package app.menu4

import app.caltadex.LastOrderItemsMapper
import app.lastorder.LastOrderItemFactory
import app.ui.model.ChoiceItem
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.NonPizzaVariantOffer
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductMenuItem
import com.talnenor.universal.domain.model.orderhistory.LastOrder

class LastOrderMapper(private val lastOrderItemFactory: LastOrderItemFactory) :
    LastOrderItemsMapper {

    override fun mapToOrderItems(
        order: LastOrder,
        menuItems: List<MenuItem>,
        isDeal: Boolean
    ): List<ChoiceItem> {

        return mutableListOf<ChoiceItem>().apply {

            if (isDeal) {

                // distinctBy keeps the first entry per image URL. Ordered deals A and B that share
                // one image yield only A.
                val deals = order.deals.distinctBy { it.imageUrl }

                deals.forEach { orderItem ->
                    val deal =
                        menuItems.filterIsInstance<CaltaDexItem>()
                            .find {
                                // Only the first menu item whose product id equals the ordered
                                // deal's id is used.
                                it.product.id == orderItem.id
                            }

                    if (deal != null)
                        add(
                            lastOrderItemFactory.createDealItem(
                                orderItem,
                                deal,
                                deal.price.displayValue
                            )
                        )
                }
            } else {

                // Products are reduced in the same way: the first ordered product per image URL.
                val products = order.products.distinctBy { it.imageUrl }

                products.forEach { orderItem ->
                    // Every product that carries the ordered variant yields an item.
                    menuItems.filterIsInstance<ProductMenuItem>().forEach { product ->

                        val productOffer = product.variantOffers?.find {
                            // Within each product, only the first offer whose id equals the cart's
                            // product id is taken.
                            it.id == orderItem.productCart.id
                        }

                        if (productOffer != null) {

                            // An offer of any other VariantOffer type maps to null and adds
                            // nothing. The price always comes from the menu product, not from the
                            // offer.
                            val offer = when (productOffer) {
                                is PizzaVariantOffer -> lastOrderItemFactory.createPizzaItem(
                                    orderItem,
                                    productOffer,
                                    product.price.displayValue
                                )

                                is NonPizzaVariantOffer -> lastOrderItemFactory.createNonPizzaItem(
                                    orderItem,
                                    productOffer,
                                    product.price.displayValue
                                )

                                else -> null
                            }

                            if (offer != null)
                                add(offer)
                        }
                    }
                }
            }

        }
    }
}
