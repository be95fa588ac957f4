/*
 * Re-adds the deals of the last order. Nothing happens unless the order history has deals.
 */
package app.menu4

import cartorders.ValidateCartDeals
import androidx.lifecycle.viewModelScope

internal class ReorderHistoryAction(private val viewModel: MenuPageFragment) : () -> Unit {
    override fun invoke() {
        val menuViewModel = viewModel.menuViewModel
        val deals = menuViewModel.orderHistory?.deals
        // The loading state is set before the use case starts. ReorderCallback then receives the
        // result, and the use case runs in the view model's scope.
        if (deals != null) {
            menuViewModel.loadingState.setValue(true)
            menuViewModel
                .addLastOrderHistoryUseCase(
                    menuViewModel.viewModelScope,
                    ValidateCartDeals.Params(deals),
                    ReorderCallback(menuViewModel)
                )
        }
    }
}
