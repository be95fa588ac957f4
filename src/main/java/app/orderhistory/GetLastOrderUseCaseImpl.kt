package app.orderhistory

import app.provider.ProviderHolder
import cartorders.LastOrderQuery
import com.talnenor.universal.domain.model.orderhistory.OrderHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLastOrderUseCaseImpl(
    private val orderHistoryRepository: OrderHistoryRepository,
    override val dispatcherProvider: ProviderHolder
) : LastOrderQuery {
    override fun createFlow(params: Unit): Flow<Result<OrderHistory>> = flow {
        // Every collection reloads; nothing is cached here, and the outcome travels inside the
        // Result.
        val result = orderHistoryRepository.loadLastOrder()
        emit(result)
    }

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}
