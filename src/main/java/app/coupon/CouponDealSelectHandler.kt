package app.coupon

import com.talnenor.universal.domain.model.Coupon
import com.talnenor.universal.feature.coupon.CouponFragment

class CouponDealSelectHandler(private val fragment: CouponFragment): Function1<@ParameterName("deal") com.talnenor.universal.domain.model.Coupon.Deal, Unit> {

    /**
     * The deal builder opens through the CouponNavigator, with the deal's code.
     */
    override fun invoke(deal: Coupon.Deal) {
        fragment.dependency.selectDeal(deal)
    }
}
