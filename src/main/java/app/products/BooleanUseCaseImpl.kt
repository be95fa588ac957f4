/*
 * Implements BooleanUseCase by returning the product repository's availability flow, with the
 * injected provider as coroutine context.
 */
package app.products

import app.provider.ProviderHolder
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import product.ProductRepository

class BooleanUseCaseImpl(
    private val repository: ProductRepository,
    override val dispatcherProvider: ProviderHolder) : BooleanUseCase {

    /**
     * Nothing in params is read, and each call delegates to checkAvailable.
     */
    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Boolean>> {
        return repository.checkAvailable()
    }

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}
