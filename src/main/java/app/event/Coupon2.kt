/*
 * Map-carrying event passed to the base class; toString labels the output Coupon.
 */
package app.event

data class Coupon2(override val data: HashMap<String, Any?>) : AnalyticsEvent(data) {
    override fun toString(): String = "Coupon(data=$data)"
}
