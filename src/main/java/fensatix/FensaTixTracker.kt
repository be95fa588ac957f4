/*
 * While enabled, remembers each object that threw and, if the thread pool is enabled, logs the
 * throwable and sends a report.
 */
package fensatix

import java.util.Collections
import java.util.WeakHashMap
import exceptions.ExceptionLogger
import reports.ErrorReport
import threading.ThreadPool

object FensaTixTracker {

    var enabled = false

    // Objects that have thrown; held weakly so they can still be collected.
    private val trackedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    fun reportThrowable(throwable: Throwable?, object_: Any) {
        if (!enabled) return
        trackedObjects.add(object_)
        // The object is recorded before this check, so isTracked returns true even when no report
        // is sent.
        if (!ThreadPool.isEnabled()) {
            return
        }
        ExceptionLogger.log(throwable)
        ErrorReport(throwable, ErrorReport.ErrorType.FensaTix).send()
    }

    fun isTracked(object_: Any) = trackedObjects.contains(object_)
}
