/*
 * Routes a tapped last-order choice to one of three events on the page view model. It looks up the
 * ordered entry whose cartItemId equals the choice's subtitle. On a deals page the matching deal
 * goes to the deal event; on other pages the matching product goes to the edit event or the add
 * event. If nothing matches, the event receives null.
 */
package app.menu4

import app.ui.model.ChoiceItem

class LastOrderItemSelector(private val viewModel: MenuPageFragment) : (ChoiceItem) -> Unit {
    override fun invoke(item: ChoiceItem) {

        val pageViewModel = (viewModel as MenuPageFragment).viewModel

        val id = item.subtitle
        val isDeal = pageViewModel.isDealsCategory()
        if (isDeal) {
            val event = pageViewModel.dealCartItemEvent
            event.value = pageViewModel.lastOrder?.deals?.find { it.cartItemId == id }
        } else {
            val category = pageViewModel.category
            // A null category makes both comparisons true, so it counts as a product. Category id
            // "pizzas" makes isProduct false, so the match goes to addProductCartItem.
            val isProduct = category?.id != "deals" && category?.id != "pizzas"
            if (isProduct) {
                val event = pageViewModel.editProductCartItem
                val updatedItem = pageViewModel.lastOrder?.products?.find { it.cartItemId == id }
                event.value = updatedItem
            } else {
                val event = pageViewModel.addProductCartItem
                event.value = pageViewModel.lastOrder?.products?.find { it.cartItemId == id }
            }
        }
    }
}
