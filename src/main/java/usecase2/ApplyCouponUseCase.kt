/*
 * Contract for looking up a single Coupon from its code.
 */
package usecase2

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Coupon

interface ApplyCouponUseCase : UseCase<Coupon, ApplyCouponUseCase.Params> {
    data class Params(val code: String)
}
