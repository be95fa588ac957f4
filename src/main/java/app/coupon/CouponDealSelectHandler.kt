package app.coupon

import com.talnenor.universal.domain.model.Coupon
import com.talnenor.universal.feature.coupon.CouponFragment

class CouponDealSelectHandler(private val fragment: CouponFragment): Function1<@ParameterName("deal") com.talnenor.universal.domain.model.Coupon.Deal, Unit> {

    /**
     * dependency.value must implement CouponNavigator, or this cast throws ClassCastException.
     */
    override fun invoke(deal: Coupon.Deal) {
        (fragment.dependency.value as CouponNavigator).selectDeal(deal)
    }
}
