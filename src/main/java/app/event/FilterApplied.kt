/*
 * Declares the analytics event fired for an applied filter, carrying its key-value data map.
 */
package app.event

data class FilterAppliedEvent(
    override val data: HashMap<String, Any?>
) : AnalyticsEvent(data)
