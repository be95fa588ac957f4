package ui

import r4.EventProperties

/**
 * A Braze custom event name together with the properties logged with it.
 */
data class BrazeCustomEvent(
    val eventName: String,
    val properties: EventProperties
)
