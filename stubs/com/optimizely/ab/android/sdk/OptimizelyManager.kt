// Stand-in for the Optimizely Android SDK (com.optimizely.ab), which no registry serves, for this port.
// No datafile is downloaded and no event is sent: flags come from the in-memory OptimizelyDatafile,
// and tracked events are kept there, where code (tests) can read them back.
package com.optimizely.ab.android.sdk

import android.content.Context
import java.util.concurrent.TimeUnit

class OptimizelyManager private constructor(
    val sdkKey: String,
    val eventDispatchIntervalMillis: Long,
    val datafileDownloadIntervalMillis: Long
) {
    /** Usable before initialize; decisions then come from the in-memory flags too. */
    val optimizely: OptimizelyClient = OptimizelyClient()

    var isInitialized = false
        private set

    /** "Loads the datafile" (the in-memory flags) and hands the client to [listener]. */
    fun initialize(context: Context, datafileRes: Int?, listener: OptimizelyStartListener) {
        isInitialized = true
        listener.onStart(optimizely)
    }

    class Builder internal constructor() {
        private var sdkKey: String? = null
        private var eventDispatchIntervalMillis = -1L
        private var datafileDownloadIntervalMillis = -1L

        fun withSDKKey(sdkKey: String) = apply { this.sdkKey = sdkKey }

        fun withEventDispatchInterval(interval: Long, timeUnit: TimeUnit) =
            apply { eventDispatchIntervalMillis = timeUnit.toMillis(interval) }

        fun withDatafileDownloadInterval(interval: Long, timeUnit: TimeUnit) =
            apply { datafileDownloadIntervalMillis = timeUnit.toMillis(interval) }

        /** Fails without an SDK key, which names the project. */
        fun build(context: Context): OptimizelyManager {
            val key = sdkKey
            require(!key.isNullOrBlank()) { "An SDK key is required to build the OptimizelyManager." }
            return OptimizelyManager(key, eventDispatchIntervalMillis, datafileDownloadIntervalMillis)
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
