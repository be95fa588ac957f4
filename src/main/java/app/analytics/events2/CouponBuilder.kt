/*
 * Carries a coupon or gift-card result under an event name the caller chooses. toEvent puts the
 * code, value, error text, BigDecimal amounts and cart id into a map wrapped in CouponApply.
 */
package app.analytics.events2

import app.event.AnalyticsEvent
import app.event.CouponApply
import java.math.BigDecimal

class CouponBuilder(
    override val eventName: String,
    val couponCode: String? = null,
    val couponValue: String? = null,
    val error: String? = null,
    val discount: BigDecimal? = null,
    val giftCardValue: BigDecimal? = null,
    val cartId: String? = null
) : AnalyticsEvent() {

    /**
     * The BigDecimal amounts go into the map as objects, with no conversion to strings or doubles.
     */
    fun toEvent() : CouponApply {
        return CouponApply(
            hashMapOf(
                "event_name" to eventName,
                "Coupon Code" to couponCode,
                "Coupon Value" to couponValue,
                "error" to error,
                "discount" to discount,
                "Gift card Value" to giftCardValue,
                "discount" to discount,
                "cart_id" to cartId
            )
        )
    }
}
