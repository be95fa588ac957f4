// Stand-in for the Optimizely Android SDK (com.optimizely.ab), which no registry serves, for this port.
// No datafile is downloaded and no event is sent: flags come from the in-memory OptimizelyDatafile,
// and tracked events are kept there, where code (tests) can read them back.
package com.optimizely.ab.optimizelydecision

import com.optimizely.ab.optimizelyjson.OptimizelyJSON

/** The decision for one flag and user; variationKey is null when there was none. */
data class OptimizelyDecision(
    val variationKey: String?,
    val enabled: Boolean,
    val variables: OptimizelyJSON,
    val flagKey: String,
    val userId: String,
    val reasons: List<String>
)
