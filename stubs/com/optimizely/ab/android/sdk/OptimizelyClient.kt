// Stand-in for the Optimizely Android SDK (com.optimizely.ab), which no registry serves, for this port.
// No datafile is downloaded and no event is sent: flags come from the in-memory OptimizelyDatafile,
// and tracked events are kept there, where code (tests) can read them back.
package com.optimizely.ab.android.sdk

import com.optimizely.ab.OptimizelyUserContext

class OptimizelyClient internal constructor() {
    fun createUserContext(userId: String): OptimizelyUserContext? = createUserContext(userId, emptyMap<String, Any?>())

    /** Null when the user id is blank, as no decision can be made for it. */
    fun createUserContext(userId: String, attributes: Map<String, *>): OptimizelyUserContext? =
        if (userId.isBlank()) null else OptimizelyUserContext(userId, LinkedHashMap<String, Any?>(attributes))
}
