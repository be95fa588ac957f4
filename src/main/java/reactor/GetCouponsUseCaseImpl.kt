/*
 * Turns the stream of coupons into a list of products ordered by ascending coupon popularity, and
 * rebuilds that list each time the repository emits new coupons.
 */
package reactor

import app.provider.ProviderHolder
import app.usecase.UseCase
import com.talnenor.universal.domain.model.Coupon
import com.talnenor.universal.domain.model.Product
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import usecase2.GetCouponsUseCase

internal class GetCouponsUseCaseImpl(
    private val couponRepository: CouponRepository,
    override val dispatcherProvider: ProviderHolder
) : GetCouponsUseCase {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<List<Product>>> {
        // getOrThrow rethrows a failed result, so a repository failure ends this flow with that
        // exception rather than emitting Result.failure.
        return couponRepository.coupons
            .map { it.getOrThrow() }
            .flatMapLatest { coupons ->
                val dealIds = coupons.sortedBy { it.popularity }
                    .mapNotNull { coupon ->
                        when (coupon) {
                            is Coupon.Discount -> coupon.id
                            is Coupon.Deal -> coupon.dealId
                            else -> null
                        }
                    }
                // Only Discount and Deal coupons contribute ids, and ids without a product are
                // dropped. For example, sorted coupons [Deal d2, other, Discount x1] give ids [d2,
                // x1]; if only x1 has a product, the list holds x1's product alone.
                val dealIdToDealMap = couponRepository.getProducts(dealIds).associateBy { it.id }
                // Products keep the sorted order of the coupons they belong to
                flowOf(Result.success(dealIds.mapNotNull(dealIdToDealMap::get)))
            }
    }
}
