package app.dordavan

import app.cart.usecase.CartUseCase
import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

class RedeemHutRewardsUseCase(private val reactorCartRepository: ReactorCartRepository, override val dispatcherProvider: ProviderHolder) : CartUseCase<Unit> {
    /**
     * flatMapConcat adds the item once per dispatcher emission, finishing each add before starting
     * the next.
     */
    override fun createFlow(params: CartUseCase.RedeemParams): Flow<Unit> = reactorCartRepository.getDispatcher().flatMapConcat {
        reactorCartRepository.addItemWithQuantity(params.id, params.quantity, params.item)
    }

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}
