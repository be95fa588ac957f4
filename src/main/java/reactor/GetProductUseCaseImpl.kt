/*
 * Fetches one product by id and wraps it in a single-emission flow. The lookup runs eagerly when
 * createFlow is called, not when the flow is collected.
 */
package reactor

import app.provider.ProviderHolder
import com.talnenor.universal.domain.feature.coupon.CouponNotSupported
import com.talnenor.universal.domain.model.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import usecase2.GetProductUseCase

internal class GetProductUseCaseImpl(
    private val couponRepository: CouponRepository,
    override val dispatcherProvider: ProviderHolder
) : GetProductUseCase {

    override fun createFlow(params: GetProductUseCase.Params): Flow<Result<Product>> {
        val products = couponRepository.getProducts(listOf(params.id))
        // An empty lookup becomes a CouponNotSupported failure. Otherwise only the first product
        // is emitted, and any further matches are ignored.
        return if (products.isEmpty()) flowOf(Result.failure(CouponNotSupported("Have no coupon")))
        else flowOf(Result.success(products.first()))
    }
}
