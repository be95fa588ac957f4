/*
 * Declares the analytics event for viewing a carousel, carrying its key-value data map.
 */
package app.event

data class ViewCarouselEvent(
    override val data: HashMap<String, Any?>
) : AnalyticsEvent(data)
