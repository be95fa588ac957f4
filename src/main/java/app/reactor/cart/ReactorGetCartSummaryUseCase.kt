/*
 * Exposes the repository's cart summary as a CartUseCaseAlt use case. createFlow returns
 * getCartSummary() unchanged, and getCoroutineContext supplies the injected dispatcher provider.
 */
package app.reactor.cart

import app.provider.ProviderHolder
import app.usecase.UseCase
import cart.usecase.CartUseCaseAlt
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.Result

class ReactorGetCartSummaryUseCase(
    private val reactorCartRepository: ReactorCartRepository,
    override val dispatcherProvider: ProviderHolder
) : CartUseCaseAlt {

    override fun invoke(scope: CoroutineScope, params: UseCase.UseCaseCompanion, onResult: (Result<Cart>) -> Unit) {
        super.invoke(scope, params, onResult)
    }

    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }

    /**
     * The companion params are not read, so every call yields the same summary flow.
     */
    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Cart>> {
        return reactorCartRepository.getCartSummary()
    }
}
