/*
 * Re-runs a cart refresh whenever the repository's cart stream emits. The refresh flow's results,
 * not getCart's, are what reach the caller. The injected dispatcher provider is returned as the
 * coroutine context.
 */
package app.reactor.cart

import app.provider.ProviderHolder
import app.usecase.UseCase
import cart.usecase.CartQueryUseCase
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlin.Result

/**
 * UseCase to refresh the cart
 *
 * Each time the cart flow from ReactorCartRepository.getCart() emits,
 * the flow switches to ReactorCartRepository.refreshCart().
 */
class ReactorRefreshCartUseCase(
    private val reactorCartRepository: ReactorCartRepository,
    override val dispatcherProvider: ProviderHolder,
) : CartQueryUseCase {

    /**
     * Refresh the cart.
     */
    override fun invoke(scope: CoroutineScope, params: UseCase.UseCaseCompanion, onResult: (Result<Cart>) -> Unit) {
        super.invoke(scope, params, onResult)
    }

    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Cart>> {
        // flatMapLatest cancels a refresh that is still running when getCart emits again, so only
        // the refresh for the newest emission continues. The emitted cart is not passed to
        // refreshCart.
        return reactorCartRepository.getCart().flatMapLatest {
            reactorCartRepository.refreshCart()
        }
    }

    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }
}
