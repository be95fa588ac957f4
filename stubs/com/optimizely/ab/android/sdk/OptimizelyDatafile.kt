// Stand-in for the Optimizely Android SDK (com.optimizely.ab), which no registry serves, for this port.
// No datafile is downloaded and no event is sent: flags come from the in-memory OptimizelyDatafile,
// and tracked events are kept there, where code (tests) can read them back.
package com.optimizely.ab.android.sdk

/**
 * Part of the stand-in only (no such class in the SDK): the process-wide flags that decisions are
 * made from, in place of the datafile Optimizely would download, and the events tracked.
 */
object OptimizelyDatafile {
    /** A flag: whether it is on, the variation users get, and that variation's variables. */
    data class Flag(val enabled: Boolean, val variationKey: String, val variables: Map<String, Any?> = emptyMap())

    /** One tracked event, with the user and attributes it was tracked for. */
    data class TrackedEvent(
        val eventName: String,
        val userId: String,
        val attributes: Map<String, Any?>,
        val tags: Map<String, Any?>
    )

    private val flags = LinkedHashMap<String, Flag>()
    private val events = ArrayList<TrackedEvent>()

    @Synchronized
    fun setFlag(key: String, flag: Flag) {
        flags[key] = flag
    }

    @Synchronized
    fun flag(key: String): Flag? = flags[key]

    @Synchronized
    internal fun track(event: TrackedEvent) {
        events.add(event)
    }

    @Synchronized
    fun trackedEvents(): List<TrackedEvent> = events.toList()

    @Synchronized
    fun clear() {
        flags.clear()
        events.clear()
    }
}
