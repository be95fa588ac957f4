// Stand-in for the Optimizely Android SDK (com.optimizely.ab), which no registry serves, for this port.
// No datafile is downloaded and no event is sent: flags come from the in-memory OptimizelyDatafile,
// and tracked events are kept there, where code (tests) can read them back.
package com.optimizely.ab

import com.optimizely.ab.android.sdk.OptimizelyDatafile
import com.optimizely.ab.optimizelydecision.OptimizelyDecision
import com.optimizely.ab.optimizelyjson.OptimizelyJSON

/** A user (id and attributes) that decisions are made and events tracked for. */
class OptimizelyUserContext(val userId: String, attributes: Map<String, Any?>) {
    val attributes: Map<String, Any?> = LinkedHashMap(attributes)

    /** The flag's decision; an unknown flag is off, with no variation. */
    fun decide(key: String): OptimizelyDecision {
        val flag = OptimizelyDatafile.flag(key)
            ?: return OptimizelyDecision(
                null, false, OptimizelyJSON(emptyMap()), key, userId,
                listOf("No flag was found for key \"$key\".")
            )
        return OptimizelyDecision(
            flag.variationKey, flag.enabled, OptimizelyJSON(flag.variables), key, userId, emptyList()
        )
    }

    fun trackEvent(eventName: String) = trackEvent(eventName, emptyMap<String, Any?>())

    fun trackEvent(eventName: String, eventTags: Map<String, *>) {
        OptimizelyDatafile.track(
            OptimizelyDatafile.TrackedEvent(eventName, userId, attributes, LinkedHashMap<String, Any?>(eventTags))
        )
    }

    override fun toString(): String = "OptimizelyUserContext{userId='$userId', attributes=$attributes}"
}
