package app.menu.viewholder

import android.view.ViewGroup
import app.product.topping.LastOrderViewHolder
import app.support.inflateBinding
import app.ui.model.ChoiceItem

/**
 * Holds two required ChoiceItem handlers, which the last-order rows it creates call: the primary
 * one on Add, the secondary one on Update.
 */
class OrderItemCallbacks(
    val primaryCallback: (ChoiceItem) -> Unit,
    val secondaryCallback: (ChoiceItem) -> Unit
) {
    fun create(parent: ViewGroup, viewType: Int): LastOrderViewHolder =
        LastOrderViewHolder(parent.inflateBinding(PizzaOrderItemInflater), primaryCallback, secondaryCallback)
}
