/*
 * Declares the analytics event for viewing a category, holding a key-value data map.
 */
package app.event

data class ViewCategoryEvent(override val data: HashMap<String, Any?>) :
    AnalyticsEvent()
