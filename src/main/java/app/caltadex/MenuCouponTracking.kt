package app.caltadex

import app.coupon2.CouponAnalytics
import com.talnenor.universal.domain.model.Cart

/** The menu page's coupon events, in the names its coupon handlers use, sent as the coupon screen's events. */
internal fun CouponAnalytics.trackCouponRequested() = trackAddCoupon()

/** A coupon applied from the menu page; its discount is the cart's. */
internal fun CouponAnalytics.trackCouponApplied(cart: Cart, couponName: String?) =
    trackCouponApplied(cart, cart.totals.discount)

internal fun CouponAnalytics.trackCouponFailed(couponCode: String?, cause: String?) =
    trackCouponError(couponCode, cause)
