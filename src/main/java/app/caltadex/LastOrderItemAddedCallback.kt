package app.caltadex

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CartItem
import logging.Logger

/**
 * One item of the last order, at the given position of its list, was added to the cart again: the
 * page's rows and cart are updated. Loading ends either way.
 */
class LastOrderItemAddedCallback(
    private val viewModel: MenuPageViewModel,
    private val item: CartItem,
    private val position: Int?
) : (Result<Cart>) -> Unit {
    override fun invoke(result: Result<Cart>) {
        viewModel.loadingState.value = false
        result.onSuccess {
            if (Logger.treeCount() > 0) Logger.d(null, "Last order item ${item.id} at $position added to the cart")
            viewModel.refreshMenuItems()
            viewModel.cartState.value = it
        }.onFailure {
            viewModel.onError(it)
        }
    }
}
