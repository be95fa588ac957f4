package app.caltadex

import com.talnenor.universal.domain.model.orderhistory.OrderHistory

/**
 * The deals page's order history, asked for by [MarketConfigLoaded]: its deals become the page's
 * order-again rows; a failure (signed out, no orders) leaves none. Either way the menu's loading
 * ends and its rows are built again.
 */
internal class OrderHistoryLoaded(val viewModel: MenuPageViewModel) : Function1<Result<OrderHistory>, Unit> {
    override fun invoke(result: Result<OrderHistory>) = with(viewModel) {
        orderHistory = result.getOrNull()
        menuLoading.value = false
        refreshMenuItems()
    }
}
