/*
 * Turns coupon actions into analytics events sent through one AnalyticTracker. A bare "add_coupon"
 * event wraps a one-entry map in Coupon2, while the applied and error events are built by
 * CouponBuilder and converted with toEvent().
 */
package app.coupon2

import analytics2.AnalyticTracker
import app.analytics.events2.CouponBuilder
import app.event.Coupon2
import com.talnenor.universal.domain.model.Cart
import java.math.BigDecimal

class CouponAnalytics(private val analytics: AnalyticTracker) {

    /** The tracker the gift card screen sends its events to. */
    val tracker: AnalyticTracker get() = analytics

    fun trackAddCoupon() {
        analytics.track(
            Coupon2(
                hashMapOf(
                    "event_name" to "add_coupon"
                )
            )
        )
    }

    /**
     * When discountValue is null, the event's discount falls back to the cart's total. The code
     * and value come from the cart discount's id and title, and both are null when the cart has no
     * discount.
     */
    fun trackCouponApplied(cart: Cart, discountValue: BigDecimal?) {
        val discount = cart.discount
        analytics.track(
            CouponBuilder(
                eventName = "Coupon Applied",
                couponCode = discount?.id,
                couponValue = discount?.title,
                discount = discountValue ?: cart.totals.total,
                cartId = cart.id,
            ).toEvent()
        )
    }

    fun trackCouponError(couponCode: String?, error: String?) {
        analytics.track(
            CouponBuilder(
                eventName = "Coupon Error",
                couponCode = couponCode,
                error = error
            ).toEvent()
        )
    }
}
