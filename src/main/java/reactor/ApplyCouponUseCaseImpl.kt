/*
 * Looks up one coupon by its code; the repository's flow is returned unchanged, so its emissions
 * and failures pass straight through.
 */
package reactor

import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.Coupon
import kotlinx.coroutines.flow.Flow
import usecase2.ApplyCouponUseCase

internal class ApplyCouponUseCaseImpl(
    private val couponRepository: CouponRepository,
    override val dispatcherProvider: ProviderHolder
) : ApplyCouponUseCase {

    override fun createFlow(params: ApplyCouponUseCase.Params): Flow<Result<Coupon>> {
        return couponRepository.getCoupon(params.code)
    }
}
