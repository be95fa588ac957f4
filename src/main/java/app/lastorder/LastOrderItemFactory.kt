package app.lastorder

import app.ui.model.ChoiceItem
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.NonPizzaVariantOffer
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductCartItem
import java.math.BigDecimal

/**
 * Builds the rows of the last order that a menu page offers again: each from the ordered item, the
 * menu's deal or variant it still matches, and the menu's current price.
 */
interface LastOrderItemFactory {
    fun createDealItem(item: DealCartItem, deal: CaltaDexItem, price: BigDecimal): ChoiceItem

    fun createPizzaItem(item: ProductCartItem, offer: PizzaVariantOffer, price: BigDecimal): ChoiceItem

    fun createNonPizzaItem(item: ProductCartItem, offer: NonPizzaVariantOffer, price: BigDecimal): ChoiceItem
}
