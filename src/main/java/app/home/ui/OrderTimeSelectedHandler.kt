/*
 * Turns a picked order time into an update. It sets loading to true, then runs the order-time
 * update in the view model's scope, with a callback built on that same view model.
 */
package app.home.ui

import androidx.lifecycle.viewModelScope
import jr.FlagResultCallback as OrderTimeUpdateCallback
import app.localisation.query.OrderTimeUpdateQuery as UpdateOrderTimeUseCase
import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.feature.home.HomeFragment

internal class OrderTimeSelectedHandler(private val fragment: HomeFragment) : Function1<OrderTime?, Unit> {
    override fun invoke(orderTime: OrderTime?) {
        val viewModel = fragment.homeViewModel
        viewModel.loadingState.setValue(true)
        // A null time is passed into the params unchanged.
        viewModel.updateOrderTimeUseCase.execute(viewModel.viewModelScope, UpdateOrderTimeUseCase.Params(orderTime), OrderTimeUpdateCallback(viewModel))
    }
}
