/*
 * A concrete event whose name is fixed, while its attributes and tags can be replaced; tags start
 * as null.
 */
package analytics.event

class AnalyticsEventData(
    override val eventName: String,
    override var userAttributes: Map<String, Any>?,
) : AnalyticsEvent {
    override var eventTags: Map<String, Any>? = null
}
