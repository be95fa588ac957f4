package app.caltadex

import app.coupon2.CouponAnalytics
import com.talnenor.universal.domain.model.Cart
import java.math.BigDecimal

/*
 * The coupon events as the deal builder's voucher flow (CartActionHandler) names them.
 */

internal fun CouponAnalytics.trackCouponRequested() = trackAddCoupon()

/** A voucher's deal in the cart: the value is the deal's total. */
internal fun CouponAnalytics.trackCouponApplied(cart: Cart, couponName: BigDecimal) = trackCouponApplied(cart, discountValue = couponName)

internal fun CouponAnalytics.trackCouponFailed(couponCode: String?, cause: String?) = trackCouponError(couponCode, cause)
