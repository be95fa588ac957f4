/*
 * Passes the requested ids to the product repository and returns its flow of product content as
 * is, with the injected provider as context.
 */
package app.products

import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.ProductContent
import kotlinx.coroutines.flow.Flow
import product.ProductRepository

class GetProductsUseCaseImpl(
    private val repository: ProductRepository,
    override val dispatcherProvider: ProviderHolder) : GetProductsUseCase {

    override fun createFlow(params: GetProductsUseCase.Params): Flow<Result<List<ProductContent>>> {
        // How ordering, duplicates and an empty id list are handled is up to the repository.
        return repository.getProducts(params.ids)
    }

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}
