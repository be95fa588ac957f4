package app.caltadex

import com.talnenor.universal.domain.model.orderhistory.LastOrder

/**
 * The last order kept on the device, asked for by [MarketConfigLoaded]: its items become the
 * page's last-order rows; a failure (no order yet) leaves none. Either way the menu's loading ends
 * and its rows are built again.
 */
internal class LastOrderLoaded(val viewModel: MenuPageViewModel) : Function1<Result<LastOrder>, Unit> {
    override fun invoke(result: Result<LastOrder>) = with(viewModel) {
        lastOrder = result.getOrNull()
        menuLoading.value = false
        refreshMenuItems()
    }
}
