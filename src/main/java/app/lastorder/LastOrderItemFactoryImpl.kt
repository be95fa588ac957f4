package app.lastorder

import app.ui.model.ChoiceItem
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.NonPizzaVariantOffer
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductCartItem
import config.RatioProvider
import java.math.BigDecimal
import pricing.PriceFormatter

/**
 * A last-order row holds the menu id (the deal's or the variant's), the cart item id as its
 * subtitle (which the page's handlers look the ordered item up by), the ordered item's image as
 * its value, its title, and the menu's current price as its text. Pizzas can be updated
 * (switch rows), other products only added again (flagged rows).
 */
class LastOrderItemFactoryImpl(
    private val ratioProvider: RatioProvider,
    private val priceFormatter: PriceFormatter
) : LastOrderItemFactory {

    override fun createDealItem(item: DealCartItem, deal: CaltaDexItem, price: BigDecimal): ChoiceItem =
        ChoiceItem.PlainChoice(
            deal.product.id,
            item.cartItemId,
            item.imageUrl,
            item.title,
            priceFormatter.formatPriceOrBlank(price),
            ratioProvider.dealRatio()
        )

    override fun createPizzaItem(item: ProductCartItem, offer: PizzaVariantOffer, price: BigDecimal): ChoiceItem =
        ChoiceItem.SwitchChoice(
            offer.id,
            item.cartItemId,
            item.imageUrl,
            item.title,
            priceFormatter.formatPriceOrBlank(price),
            ratioProvider.productRatio(),
            true
        )

    override fun createNonPizzaItem(item: ProductCartItem, offer: NonPizzaVariantOffer, price: BigDecimal): ChoiceItem =
        ChoiceItem.FlaggedChoice(
            offer.id,
            item.cartItemId,
            item.imageUrl,
            item.title,
            priceFormatter.formatPriceOrBlank(price),
            ratioProvider.productRatio(),
            true
        )
}
