/*
 * Handles clicks on home list rows: an action row updates the order history items, and the spacer
 * row sends the last order's deals to the add-last-order use case.
 */
package app.home.ui

import androidx.lifecycle.viewModelScope
import cartorders.ValidateCartDeals
import com.talnenor.universal.feature.home.HomeFragment
import app.ui.model.ListRow
import jr.CartLoadCallback

internal class HomeResultHandler(
    private val fragment: HomeFragment
) : (ListRow) -> Unit {

    override fun invoke(result: ListRow) {
        // For an action row, isLoggedIn is the opposite of the row's selected flag, so a selected
        // row passes false.
        when (result) {
            is ListRow.ActionRow -> fragment.homeViewModel.updateOrderHistoryItems(
                isLoggedIn = result.selected.not()
            )
            ListRow.Spacer -> fragment.homeViewModel.run {
                // With no order history or no deals, the click returns early and the loading state
                // is left unchanged.
                val deals = orderHistory?.deals ?: return
                // Loading is set to true before the use case starts, and CartLoadCallback is built
                // around the view model itself.
                loadingState.setValue(true)
                addLastOrderHistoryUseCase.execute(
                    viewModelScope,
                    ValidateCartDeals.Params(deals),
                    CartLoadCallback(this)
                )
            }
            // Titles and section headers are not clickable.
            else -> Unit
        }
    }
}
