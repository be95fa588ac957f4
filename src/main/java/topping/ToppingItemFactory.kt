/*
 * Declares builders of list rows for an option: a default layout, an expanded layout taking
 * nullable orientation and collapse flags, and sauce-and-cheese rows.
 */
package topping

import com.talnenor.universal.domain.model.PizzaOption
import app.ui.model.ListItemUi

interface ToppingItemFactory {
    fun createDefaultToppings(option: PizzaOption?): List<ListItemUi>
    fun createExpandedToppings(option: PizzaOption?, vertical: Boolean?, collapsed: Boolean?): List<ListItemUi>
    fun createSauceToppings(sauce: PizzaOption.SauceOption?, cheese: PizzaOption.CheeseOption?) : List<ListItemUi>
}
