/*
 * Runs when start-order-again is chosen in the confirm-change dialog. It records that choice,
 * shows loading, then clears the transaction, and reloads order history.
 */
package app.home.ui

import androidx.lifecycle.viewModelScope
import jr.FlagResultCallback
import com.talnenor.universal.feature.home.HomeFragment
import auth2.SignInOptionUseCase

internal class StartOrderAgainAction(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.screenTracker.trackOrderDetailsChange("start order again")
        val viewModel = fragment.homeViewModel
        viewModel.loadingState.setValue(true)
        viewModel.clearTransactionUseCase.execute(viewModel.viewModelScope, SignInOptionUseCase.SignInOptionResult.SignInOptionFailure, FlagResultCallback(viewModel))
        // The reload is called right after execute returns, not from the result callback.
        fragment.homeViewModel.loadOrderHistory()
    }
}
