/*
 * Map-carrying event sent to the base class; toString labels the output CTA.
 */
package app.event

data class Cta(override val data: HashMap<String, Any?>) : AnalyticsEvent(data) {
    override fun toString(): String = "CTA(data=$data)"
}
