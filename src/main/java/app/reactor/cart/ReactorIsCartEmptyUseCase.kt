/*
 * Reports whether the cart is empty as a CartFlagUseCase. createFlow passes isCartEmpty() through
 * unchanged, and getCoroutineContext returns the injected provider.
 */
package app.reactor.cart

import app.provider.ProviderHolder
import app.usecase.UseCase
import cart.usecase.CartFlagUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.Result

class ReactorIsCartEmptyUseCase(
    private val reactorCartRepository: ReactorCartRepository,
    override val dispatcherProvider: ProviderHolder
) : CartFlagUseCase {

    override fun invoke(scope: CoroutineScope, params: UseCase.UseCaseCompanion, onResult: (Result<Boolean>) -> Unit) {
        super.invoke(scope, params, onResult)
    }

    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }

    /**
     * The params are never read, so every call yields the same flag flow.
     */
    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Boolean>> {
        return reactorCartRepository.isCartEmpty()
    }
}
