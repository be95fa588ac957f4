package app.coupon2

import a.b_2
import app.base.BaseViewModel
import app.ui.model.CouponItemUi
import com.talnenor.universal.domain.feature.coupon.CouponNotSupported
import com.talnenor.universal.domain.model.Coupon
import app.livedata.SingleLiveEvent
import lw.a_2
import q1.p_2
import storage.KeyValueStore
import usecase2.AddDiscountUseCase
import usecase2.ApplyCouponUseCase
import usecase2.GetCouponsUseCase

class CouponViewModel(
    val redeemCouponUseCase: ApplyCouponUseCase,
    val addDiscountUseCase: AddDiscountUseCase,
    val getCouponsUseCase: GetCouponsUseCase,
    val couponMapper: CouponMapper,
    val optimizelyHelper: KeyValueStore,
    val couponInteractor: CouponAnalytics
) : BaseViewModel() {
    val couponCode = SingleLiveEvent<String>()
    val couponApplied = SingleLiveEvent<Boolean>()
    val dealState = SingleLiveEvent<Coupon.Deal>()
    val applyFailed = SingleLiveEvent<Boolean>()
    val coupons = p_2<List<CouponItemUi>>()
    val couponsLoading = p_2<Boolean>()

    /**
     * Two requests: redeem the entered code, then for a discount run addDiscountUseCase with its
     * code.
     */
    fun applyCoupon(couponCode: String) {
        loadingState.j(true)
        redeemCouponUseCase(
            scope = b_2.E(this),
            params = ApplyCouponUseCase.Params(couponCode),
        ) { result ->
            loadingState.j(false)
            val throwable = result.exceptionOrNull()
            if (throwable == null) {
                // Deals are only posted to dealState; kinds other than Deal and Discount fail with
                // an empty code.
                result.getOrThrow().let { coupon: Coupon ->
                    when (coupon) {
                        is Coupon.Deal -> dealState.j(coupon)
                        is Coupon.Discount -> {
                            // Loading is raised again for the second request; CouponApplyHandler
                            // clears it.
                            loadingState.j(true)
                            addDiscountUseCase(
                                scope = b_2.E(this),
                                params = AddDiscountUseCase.Params(coupon.code),
                                CouponApplyHandler(this, coupon)
                            )
                        }

                        else -> onCouponError("", CouponNotSupported("Coupon not supported"))
                    }
                }
            } else {
                // A failed redeem tracks the code the user entered.
                onCouponError(couponCode, throwable)
            }
        }
    }

    /**
     * Shared failure path: log when a_2.g() is positive, track the error, then signal applyFailed.
     */
    fun onCouponError(code: String, throwable: Throwable) {
        if (a_2.g() > 0) {
            a_2.d(null, throwable.toString())
        }
        couponInteractor.trackCouponError(code, throwable.message)
        applyFailed.j(false)
    }
}
