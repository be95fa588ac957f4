package app.caltadex

import app.coupon2.CouponAnalytics
import com.talnenor.universal.domain.model.Cart
import java.math.BigDecimal

/*
 * The coupon events as the deal builder's voucher flow (CartActionHandler) names them; the
 * others it calls are in MenuCouponTracking.kt.
 */

/** A voucher's deal in the cart: the value is the deal's total. */
internal fun CouponAnalytics.trackCouponApplied(cart: Cart, couponName: BigDecimal) = trackCouponApplied(cart, discountValue = couponName)
