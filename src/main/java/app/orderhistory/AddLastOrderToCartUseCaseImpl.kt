package app.orderhistory

import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import cartorders.ValidateCartDeals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class AddLastOrderToCartUseCaseImpl(
    override val dispatcherProvider: ProviderHolder,
    private val cartRepository: ReactorCartRepository
) : ValidateCartDeals {

    override fun createFlow(params: ValidateCartDeals.DealsParams): Flow<Any?> =
        cartRepository.observeCart().flatMapLatest {
            // Deals are validated again on every cart emission; a newer cart cancels the previous
            // validation.
            cartRepository.validateDeals(params.deals)
        }

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}
