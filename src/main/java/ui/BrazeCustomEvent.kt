package ui

import com.braze.models.outgoing.BrazeProperties as EventProperties

/**
 * A Braze custom event name together with the properties logged with it.
 */
data class BrazeCustomEvent(
    val eventName: String,
    val properties: EventProperties
)

/** Adds one property, as the converters build them. */
fun EventProperties.put(key: String, value: Any?): EventProperties = addProperty(key, value)
