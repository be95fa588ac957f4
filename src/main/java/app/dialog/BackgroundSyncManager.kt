/*
 * Schedules the background campaign sync as a JobScheduler job served by PushAmpSyncJob.
 * scheduleBackgroundSync reads the cached sync timestamps. Only when AppHelpers reports an enabled
 * instance does it call scheduleSyncJob, with the latest timestamp as the delay, all while holding
 * the shared lock.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import app.evaluator.SyncTimestampCache
import app.helpers.AppHelpers
import app.utils.ContextUtils
import com.moengage.pushamp.internal.PushAmpSyncJob
import java.util.concurrent.TimeUnit
import xf.Logger2

object BackgroundSyncManager {

    /**
     * Serialises calls to scheduleBackgroundSync; calling scheduleSyncJob directly does not take
     * this lock.
     */
    val lock = Any()

    fun scheduleBackgroundSync(context: Context) {
        synchronized(lock) {
            try {
                val timestamps = SyncTimestampCache.timestamps
                if (AppHelpers.isAnyInstanceEnabled(context, timestamps)) {
                    scheduleSyncJob(context, AppHelpers.getLatestTimestamp(timestamps))
                }
            } catch (e: Exception) {
                // Failures are logged, not rethrown, so a caller such as the background callback
                // never sees them.
                Logger2.print(1, e) { "PelroTro_5.1.0_BackgroundSyncManager scheduleBackgroundSync() : " }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun scheduleSyncJob(context: Context, syncDelay: Long) {
        Logger2.print { "PelroTro_5.1.0_BackgroundSyncManager scheduleSyncJob() : " }
        val componentName = ComponentName(context, PushAmpSyncJob::class.java)
        // The job id is fixed, so each schedule call replaces the pending job with that id rather
        // than adding another.
        val builder = JobInfo.Builder(92001, componentName)
        // The deadline is a delay from now, one hour after the minimum latency.
        builder.setOverrideDeadline(syncDelay + TimeUnit.HOURS.toMillis(1))
        builder.setMinimumLatency(syncDelay)
        ContextUtils.applyNetworkType(context, builder)
        // Persisting across reboots is asked for only when the boot permission is granted, since
        // JobScheduler rejects persisted jobs without it.
        if (ContextUtils.hasPermission(
                context,
                "android.permission.RECEIVE_BOOT_COMPLETED"
            )
        ) {
            builder.setPersisted(true)
        }
        val scheduleResult = (context.getSystemService(
            "jobscheduler"
        ) as JobScheduler).schedule(
            builder.build()
        )
        Logger2.print { "PelroTro_5.1.0_BackgroundSyncManager scheduleSyncJob() : Schedule Result $scheduleResult" }
    }
}
