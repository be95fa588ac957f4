/*
 * Holds tracking settings and, at construction, builds the set of activity names to opt out of
 * tracking. Serialization is handed to TrackingConfigSerializer from another package.
 */
package app.config

import app.serialization.TrackingConfigSerializer
import kotlinx.serialization.KSerializer

class TrackingConfig(
    val isCarrierTrackingEnabled: Boolean,
    val isDeviceAttributeTrackingEnabled: Boolean,
    val optedOutActivityClasses: Set<Class<*>>?,
    val screenNameTrackingConfig: ScreenNameTrackingConfig
) {
    val optedOutActivityNames = LinkedHashSet<String>()

    init {
        // A null set adds nothing. Class names come first, then the fixed permission activity
        // names, kept in insertion order with duplicates dropped.
        optedOutActivityClasses?.forEach { optedOutActivityNames.add(it.name) }
        optedOutActivityNames.addAll(ExcludedActivityNames.permissionActivityNames)
    }

    override fun toString() = "(isCarrierTrackingEnabled=$isCarrierTrackingEnabled" +
        ", isDeviceAttributeTrackingEnabled=$isDeviceAttributeTrackingEnabled" +
        ", optedOutActivityNames=$optedOutActivityNames" +
        ",screenNameTrackingConfig=$screenNameTrackingConfig" +
        ")"

    companion object {
        fun serializer(): KSerializer<TrackingConfig> {
            // Creates a new serializer instance on each call.
            return TrackingConfigSerializer()
        }

        fun createDefault() = TrackingConfig(
            isCarrierTrackingEnabled = true,
            isDeviceAttributeTrackingEnabled = true,
            optedOutActivityClasses = emptySet(),
            screenNameTrackingConfig = ScreenNameTrackingConfig()
        )
    }
}
