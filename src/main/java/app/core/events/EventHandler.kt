/*
 * Filters, records and syncs analytics events. trackEvent2 first checks storage, SDK, network,
 * blacklist, GDPR whitelist and size. It then hands the event to processEvent, which maintains the
 * user session, before writing the data point. A sync is triggered when the event name is in the
 * flush list or the running counter hits the batch count. eventCount is mutable state shared by
 * every call on one handler, and is reset only after a batch sync. Optional pre- and post-track
 * handlers wrap the session step.
 */
package app.core.events

import android.content.Context


import app.evaluator.InstanceRegistry
import core.SdkDisabledMessage

import data.getDataByteLength
import data.writeDataPoint

import debug.DebugFlags

import logging.LogData

import logging.serializeToJson

import model.SdkInstance
import model.TrackEvent

import posttrack.PostTrackManager

import pretrack.PreTrackManager

import sync.ReactorCartService
import sync.SyncEventType

import tracking.EarlySessionExpiredLog
import tracking.NoSessionLog
import tracking.NonInteractiveEventLog
import tracking.SessionExpiredLog
import tracking.SessionHandlingSkippedLog
import tracking.TrackEventErrorLog
import tracking.TrackEventLog
import tracking.UserAttributeEventLog

import utils.isNetworkEnabled
import utils.isSdkEnabled
import utils.isStorageEnabled

class EventHandler(@JvmField val sdkInstance: SdkInstance) {

    /**
     * Counts events accepted since the last batch-count sync; only trackEvent2 changes it,
     * incrementing per event and resetting to 0 after that sync.
     */
    @JvmField
    var eventCount = 0

    @JvmField
    val tag = "Core_EventHandler"

    /**
     * Syncs immediately when the event name is listed in remote config's flushEvents and otherwise
     * does nothing; it never touches eventCount, so the batch cycle continues unaffected.
     */
    fun flushIfRequired2(context: Context, event: TrackEvent) {
        if (sdkInstance.remoteConfig.config.flushEvents.contains(event.eventName)) {
            sdkInstance.logger.log { "$tag flushIfRequired() : flushing data, event: ${event.eventName}" }
            ReactorCartService.syncData(
                context,
                sdkInstance,
                SyncEventType.EVENT_TRIGGERED_DATA_FLUSH
            )
        }
    }

    /**
     * Session upkeep for one event. Non-interactive and user-attribute events leave the session
     * alone. Otherwise an expired session is replaced, a missing one is created, and a live one
     * has its last interaction time refreshed.
     */
    fun processEvent(context: Context, event: TrackEvent) {
        PreTrackManager.handler?.let {
            if (sdkInstance.remoteConfig.preTrackConfig.isEnabled && sdkInstance.remoteConfig.isAppEnabled) {
                it.beforeEventTracked()
            }
        }
        // Fetched outside the try, so a failure here escapes to trackEvent2's Throwable catch and
        // the post-track handler is not called.
        val tracker = InstanceRegistry.getEventTracker(context, sdkInstance)
        try {
            tracker.sdkInstance.logger.log(message = TrackEventLog(tracker, event))
            // Both storage and network must be enabled; if either is off, no session work happens
            // but the post-track handler below still runs.
            if (tracker.context.isStorageEnabled(tracker.sdkInstance) &&
                tracker.context.isNetworkEnabled(tracker.sdkInstance)
            ) {
                if (!event.isInteractiveEvent) {
                    tracker.sdkInstance.logger.log(message = NonInteractiveEventLog(tracker))
                } else if ("EVENT_ACTION_USER_ATTRIBUTE" == event.eventName) {
                    tracker.sdkInstance.logger.log(message = UserAttributeEventLog(tracker))
                } else if (!tracker.skipExpiryCheck &&
                    tracker.evaluator.isSessionExpired(
                        tracker.userSession?.lastInteractionTime ?: 0L,
                        tracker.sdkInstance.remoteConfig.sessionConfig.inactivityDuration,
                        System.currentTimeMillis()
                    )
                ) {
                    // Reached only when the early expiry check is not skipped and the session, or
                    // 0L when none exists, is past the inactivity window. The restart happens
                    // before the debug skip flag is consulted.
                    tracker.sdkInstance.logger.log(message = EarlySessionExpiredLog(tracker))
                    tracker.startNewSession(tracker.context, null)
                } else if (DebugFlags.skipSessionHandling) {
                    tracker.sdkInstance.logger.log(message = SessionHandlingSkippedLog(tracker))
                } else {
                    // Starts a new session when none exists or the current one has expired
                    val userSession = tracker.userSession
                    if (userSession == null) {
                        tracker.sdkInstance.logger.log(message = NoSessionLog(tracker))
                        tracker.startNewSession(tracker.context, null)
                    } else if (tracker.evaluator.isSessionExpired(
                            userSession.lastInteractionTime,
                            tracker.sdkInstance.remoteConfig.sessionConfig.inactivityDuration,
                            System.currentTimeMillis()
                        )
                    ) {
                        tracker.sdkInstance.logger.log(message = SessionExpiredLog(tracker))
                        tracker.startNewSession(tracker.context, null)
                    } else {
                        // The session is still live: stamping now as the last interaction slides
                        // the inactivity window forward, so the next event measures idle time from
                        // here.
                        val currentTimeMillis = System.currentTimeMillis()
                        tracker.userSession?.lastInteractionTime = currentTimeMillis
                    }
                }
            }
        } catch (e: Exception) {
            // Errors from session handling are logged at level 1 and swallowed, so tracking
            // continues to the post-track step.
            tracker.sdkInstance.logger.log(1, e, message = TrackEventErrorLog(tracker))
        }
        // Runs whether or not the session logic above threw.
        PostTrackManager.handler?.afterEventTracked()
    }

    /**
     * Blacklist wins over everything: a name in both lists returns false. When isUserOptAnalytics
     * is true, only GDPR-whitelisted names pass. For example, with opt-out on, "B" missing from
     * the whitelist gives false; with opt-out off and no blacklist match, any name gives true.
     */
    fun shouldTrackEvent2(
        isUserOptAnalytics: Boolean,
        gdprWhitelistEvent: Set<String>,
        blackListEvents: Set<String>,
        eventName: String
    ): Boolean {
        if (blackListEvents.contains(eventName)) {
            sdkInstance.logger.log { "$tag shouldTrackEvent(): $eventName event is blacklisted" }
            return false
        }
        if (isUserOptAnalytics) {
            sdkInstance.logger.log { "$tag shouldTrackEvent(): data tracking opted-out" }
            if (gdprWhitelistEvent.contains(eventName).not()) {
                sdkInstance.logger.log { "$tag shouldTrackEvent(): $eventName is not whitelisted in gdpr" }
                return false
            }
        }
        return true
    }

    fun trackEvent2(context: Context, event: TrackEvent) {
        try {
            sdkInstance.logger.log(
                4,
                logData = { listOf(LogData("Event", serializeToJson(TrackEvent.serializer(), event))) }
            ) { "$tag trackEvent(): " }

            if (context.isStorageEnabled(sdkInstance)) {
                // Storage is checked first, so with storage off the SdkDisabledMessage is not
                // logged and control falls to the final log below.
                val isEnabled = if (sdkInstance.isSdkEnabled() && context.isNetworkEnabled(sdkInstance)) {
                    true
                } else {
                    sdkInstance.logger.log(message = SdkDisabledMessage)
                    false
                }
                if (isEnabled) {
                    val dataTrackingStatus = InstanceRegistry.getRemoteManager(context, sdkInstance)
                    val remoteConfig = sdkInstance.remoteConfig
                    // The negated isAnalyticsSaveAllowed is the opt-out flag, so opted-out means
                    // saving analytics is not allowed.
                    if (shouldTrackEvent2(
                            dataTrackingStatus.getDataTrackingPreference().isAnalyticsSaveAllowed.not(),
                            remoteConfig.config.gdprWhitelistEvents,
                            remoteConfig.config.blackListEvents,
                            event.eventName
                        ).not()
                    ) {
                        sdkInstance.logger.log(3) { "$tag trackEvent() : Cannot track event ${event.eventName}" }
                        return
                    }
                    // Events larger than 195 KB are dropped
                    val eventSize = getDataByteLength(event.toString())
                    // The check is strictly greater, so an event of exactly 199680 bytes passes.
                    // Size is measured on event.toString(), not on the JSON serialization.
                    if (eventSize > 199680) {
                        sdkInstance.logger.log(2) { "$tag trackEvent() : Can't track ${event.eventName} size of $eventSize" }
                        return
                    }
                    // Session processing runs before the data point is written, so a new or
                    // refreshed session is in place when the event is stored.
                    processEvent(context, event)
                    eventCount++
                    writeDataPoint(context, event, sdkInstance)
                    // A flush-list sync does not reset eventCount, so the same call can also
                    // trigger the batch sync below.
                    flushIfRequired2(context, event)
                    sdkInstance.logger.log { "$tag trackEvent() : Cache counter $eventCount" }
                    // Equality check: with eventBatchCount 30, the 30th accepted event since the
                    // last reset syncs and sets the counter back to 0.
                    if (eventCount == remoteConfig.config.eventBatchCount) {
                        sdkInstance.logger.log { "$tag trackEvent() : Batch count reached will flush events" }
                        ReactorCartService.syncData(
                            context,
                            sdkInstance,
                            SyncEventType.EVENT_BATCH_COUNT_LIMIT_REACHED
                        )
                        eventCount = 0
                    }
                    // Returning here skips the disabled-state log below, which is reached only
                    // when storage, SDK or network is off.
                    return
                }
            }
            sdkInstance.logger.log { "$tag trackEvent() : Sdk disabled or Storage and Network calls are disabled" }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag trackEvent() : " }
        }
    }
}
