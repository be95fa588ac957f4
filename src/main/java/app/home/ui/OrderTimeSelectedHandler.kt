package app.home.ui

import androidx.lifecycle.viewModelScope
import app.home.viewmodel.OrderTimeUpdateCallback
import app.usecase.UpdateOrderTimeUseCase
import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.feature.home.HomeFragment

internal class OrderTimeSelectedHandler(private val fragment: HomeFragment) : Function1<OrderTime?, Unit> {
    /**
     * A null order time is still sent in the query; loading turns on first and
     * OrderTimeUpdateCallback handles the result.
     */
    override fun invoke(orderTime: OrderTime?) {
        val viewModel = fragment.homeViewModel
        viewModel.loadingState.setValue(true)
        viewModel.updateOrderTimeUseCase.execute(viewModel.viewModelScope, UpdateOrderTimeUseCase.OrderTimeUpdateQuery(orderTime), OrderTimeUpdateCallback(viewModel))
    }
}
