/*
 * Contract for an analytics event: a required name, plus user attributes and tags that may be
 * null.
 */
package analytics.event

interface AnalyticsEvent {
    val eventName: String
    val userAttributes: Map<String, Any>?
    val eventTags: Map<String, Any>?
}
