package app.event

/**
 * One analytics event: its payload is the data map, whose "event_name" entry names it. Screens
 * build one (directly or through an app.analytics.events2 builder) and hand it to
 * analytics2.AnalyticTracker, which passes it on to every registered EventListener2.
 */
open class AnalyticsEvent(data: HashMap<String, Any?>? = null) {

    /**
     * The payload; an event built without data has an empty map.
     */
    open val data: HashMap<String, Any?> = data ?: hashMapOf()

    /**
     * The "event_name" entry of the payload, or null when it is absent or not text.
     */
    open val eventName: String?
        get() = data["event_name"] as? String

    val name: String?
        get() = eventName

    /** The event's name as the Branch converter matches it. */
    val componentId: String?
        get() = eventName

    fun name(): String? = eventName

    /**
     * The payload, under the name the trackers read it by.
     */
    val params: HashMap<String, Any?>
        get() = data

    /** The payload, under the name the MoEngage listener reads it by. */
    val properties: HashMap<String, Any?>
        get() = data

    override fun toString(): String = "AnalyticsEvent(data=$data)"
}
