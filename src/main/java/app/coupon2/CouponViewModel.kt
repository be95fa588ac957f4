/*
 * Drives the coupon screen through two use cases. Redeeming a code yields a Coupon: a Deal is
 * posted to dealState, a Discount is added to the cart, and anything else is reported as
 * unsupported. loadingState is set true before each use case call and false when its callback
 * runs. Results reach the UI through single-shot LiveData fields.
 */
package app.coupon2

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.ui.model.CouponItemUi
import com.talnenor.universal.domain.feature.coupon.CouponNotSupported
import com.talnenor.universal.domain.model.Coupon
import timber.log.Timber
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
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
    val coupons = MutableLiveData<List<CouponItemUi>>()
    val couponsLoading = MutableLiveData<Boolean>()

    /**
     * A failed redeem goes to onCouponError with the entered code. Otherwise, only a Discount
     * starts the second call, and its result is handled by CouponApplyHandler built with that same
     * coupon.
     */
    fun applyCoupon(couponCode: String) {
        loadingState.setValue(true)
        redeemCouponUseCase(
            scope = this.viewModelScope,
            params = ApplyCouponUseCase.Params(couponCode),
        ) { result ->
            loadingState.setValue(false)
            val throwable = result.exceptionOrNull()
            if (throwable == null) {
                result.getOrThrow().let { coupon: Coupon ->
                    when (coupon) {
                        is Coupon.Deal -> dealState.setValue(coupon)
                        is Coupon.Discount -> {
                            // The redeem callback has just cleared loading, so it is set again for
                            // the pending add-discount call. CouponApplyHandler clears it once
                            // that call returns.
                            loadingState.setValue(true)
                            addDiscountUseCase(
                                scope = this.viewModelScope,
                                params = AddDiscountUseCase.Params(coupon.code),
                                CouponApplyHandler(this, coupon)
                            )
                        }

                        else -> onCouponError("", CouponNotSupported("Coupon not supported"))
                    }
                }
            } else {
                // Here the error is tracked with the code the user typed, since no Coupon was
                // resolved.
                onCouponError(couponCode, throwable)
            }
        }
    }

    /**
     * Shared failure path: log when Timber.treeCount is positive, track the error, then signal applyFailed.
     */
    fun onCouponError(code: String, throwable: Throwable) {
        if (Timber.treeCount > 0) {
            Timber.d(null as Throwable?, throwable.toString())
        }
        couponInteractor.trackCouponError(code, throwable.message)
        applyFailed.setValue(false)
    }
}
