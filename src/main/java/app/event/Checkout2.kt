/*
 * Passes its map to the base class; toString labels the output Checkout.
 */
package app.event

data class Checkout2(override val data: HashMap<String, Any?>) : AnalyticsEvent(data) {
    override fun toString(): String = "Checkout(data=$data)"
}
