/*
 * Puts an item from the last order back into the cart when a last-order row's action fires. The
 * row's subtitle serves as a cart item id, matched in the deals or the products, depending on the
 * deals category.
 */
package app.menu4

import cartorders.CartItemUseCase
import app.caltadex.LastOrderItemAddedCallback
import app.ui.model.ChoiceItem
import androidx.lifecycle.viewModelScope

class CartItemRemoveHandler(private val fragment: MenuPageFragment) : (ChoiceItem) -> Unit {
    override fun invoke(item: ChoiceItem) {
        val viewModel = fragment.menuViewModel
        val id = item.subtitle
        val lastOrder = viewModel.lastOrder
        val selectedItem = if (viewModel.isDealsCategory())
            lastOrder?.deals?.find { it.cartItemId == id }
        else lastOrder?.products?.find { it.cartItemId == id }

        val position = if (viewModel.isDealsCategory())
            lastOrder?.deals?.indexOfFirst { it == selectedItem }
        else lastOrder?.products?.indexOfFirst { it == selectedItem }

        // With no last order or no match nothing happens; otherwise loading is shown and the
        // item's index in its list goes to the callback.
        selectedItem?.let {
            viewModel.loadingState.value = true
            viewModel.addLastOrderItemToCartUseCase(viewModel.viewModelScope,
                CartItemUseCase.Params(it),
                LastOrderItemAddedCallback(viewModel, it, position)
            )
        }
    }
}
