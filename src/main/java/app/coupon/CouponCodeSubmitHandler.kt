/*
 * Forwards a submitted coupon code unchanged to the view model's applyCoupon, with no trimming or
 * empty check.
 */
package app.coupon

import com.talnenor.universal.feature.coupon.CouponFragment

class CouponCodeSubmitHandler(private val fragment: CouponFragment): Function1<@ParameterName("couponCode") kotlin.String, Unit> {

    override fun invoke(couponCode: String) {
        fragment.viewModel.applyCoupon(couponCode)
    }
}
