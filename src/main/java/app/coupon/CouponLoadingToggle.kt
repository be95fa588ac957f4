/*
 * Toggles between loading and content: when loading is true the loading indicator shows and the
 * coupon list is gone, and false reverses both.
 */
package app.coupon

import com.talnenor.universal.feature.coupon.CouponFragment
import app.support.setVisibleOrGone

class CouponLoadingToggle(private val fragment: CouponFragment): Function1<@ParameterName("loading") kotlin.Boolean, Unit> {

    override fun invoke(loading: Boolean) {
        fragment.binding.loadingLayout.srLoading.setVisibleOrGone(loading)
        fragment.binding.rcCoupons.setVisibleOrGone(loading.not())
    }
}
