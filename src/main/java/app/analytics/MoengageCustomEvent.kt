/*
 * Pairs a MoEngage event name with the properties the mapper built for it.
 */
package app.analytics

import com.moengage.core.Properties as EventProperties

data class MoengageCustomEvent(
    val eventName: String?,
    val properties: EventProperties
)
