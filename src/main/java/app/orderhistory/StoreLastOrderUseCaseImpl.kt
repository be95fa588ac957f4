package app.orderhistory

import app.provider.ProviderHolder
import cartorders.GetCartItems
import com.talnenor.universal.domain.model.CartItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StoreLastOrderUseCaseImpl(
    private val orderHistoryRepository: OrderHistoryRepository,
    override val dispatcherProvider: ProviderHolder
) : GetCartItems {

    // Stores the items and completes without emitting.
    override fun createFlow(params: List<CartItem>?): Flow<Unit> = flow {
        // Null params are passed through, and each collection saves again.
        orderHistoryRepository.saveLastOrder(params)
    }

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}
