package app.menu4

import app.caltadex.MenuPageViewModel
import com.talnenor.universal.domain.model.CartResult
import com.talnenor.universal.domain.model.InvalidCartItem

/**
 * The last order's deals were added to the cart again: the page's cart is updated, and the items
 * that couldn't be added are named in a message. Loading ends either way.
 */
class ReorderCallback(private val viewModel: MenuPageViewModel) : (Result<CartResult<List<InvalidCartItem>>>) -> Unit {
    override fun invoke(result: Result<CartResult<List<InvalidCartItem>>>) {
        viewModel.loadingState.value = false
        result.onSuccess {
            viewModel.refreshMenuItems()
            viewModel.cartState.value = it.cart
            if (it.additionalInfo.isNotEmpty()) {
                viewModel.messageEvent.value = it.additionalInfo.joinToString("\n") { item -> item.name.orEmpty() }
            }
        }.onFailure {
            viewModel.onError(it)
        }
    }
}
