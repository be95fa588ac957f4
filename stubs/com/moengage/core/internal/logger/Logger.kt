// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// The SDK's own logger: keeps the entries at or below the configured level in memory.
package com.moengage.core.internal.logger

import com.moengage.core.config.LogConfig

class Logger(private val logConfig: LogConfig) {

    class Entry(val logLevel: Int, val throwable: Throwable?, val message: String)

    val entries: MutableList<Entry> = java.util.Collections.synchronizedList(ArrayList())

    /** Level 1 is an error, up to 5 (verbose); an error is always kept. */
    fun log(logLevel: Int, throwable: Throwable? = null, message: () -> Any) {
        if (logLevel == 1 || logLevel <= logConfig.level) {
            entries.add(Entry(logLevel, throwable, message().toString()))
        }
    }
}
