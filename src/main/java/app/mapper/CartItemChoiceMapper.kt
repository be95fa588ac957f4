package app.mapper

import app.ui.model.ChoiceItem
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.NonPizzaVariantOffer
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductCartItem

/**
 * Builds a cart item's choice row, titled [title], from the offer it was ordered from: a pizza's
 * row can be switched, another product's row is flagged, a deal's row is plain. The rows' texts
 * describe what the item holds (app.menu.viewholder.CartItemDescriptionMapper).
 */
internal interface CartItemChoiceMapper {

    fun buildPizzaChoice(item: ProductCartItem, offer: PizzaVariantOffer, title: String): ChoiceItem.SwitchChoice

    fun buildNonPizzaChoice(item: ProductCartItem, offer: NonPizzaVariantOffer, title: String): ChoiceItem.FlaggedChoice

    fun buildDealChoice(item: DealCartItem, parent: CaltaDexItem, title: String): ChoiceItem.PlainChoice
}
