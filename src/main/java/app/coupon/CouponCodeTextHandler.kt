/*
 * Passes the received coupon code straight to the view model's applyCoupon, without checking for
 * empty or repeated codes.
 */
package app.coupon

import com.talnenor.universal.feature.coupon.CouponFragment

class CouponCodeTextHandler(private val fragment: CouponFragment): Function1<@ParameterName("couponCode") kotlin.String, Unit> {

    override fun invoke(couponCode: String) {
        fragment.viewModel.applyCoupon(couponCode)
    }
}
