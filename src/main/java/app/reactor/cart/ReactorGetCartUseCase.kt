/*
 * Exposes the repository's full cart as a CartUseCase. createFlow hands back getCart() without
 * mapping it, and getCoroutineContext returns the injected dispatcher provider.
 */
package app.reactor.cart

import app.provider.ProviderHolder
import app.usecase.UseCase
import cart.usecase.CartUseCase
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.Result

class ReactorGetCartUseCase(
    private val reactorCartRepository: ReactorCartRepository,
    override val dispatcherProvider: ProviderHolder
) : CartUseCase {

    override fun invoke(scope: CoroutineScope, params: UseCase.UseCaseCompanion, onResult: (Result<Cart>) -> Unit) {
        super.invoke(scope, params, onResult)
    }

    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }

    /**
     * The params are ignored, so any UseCaseCompanion gives the same cart flow.
     */
    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Cart>> {
        return reactorCartRepository.getCart()
    }
}
