/*
 * Picks one of fifteen small jobs by taskId and runs it. Ids 0 through 13 each have their own
 * branch, and every other id falls into the background data sync branch. payload and target are
 * untyped, and each branch casts them to the types it expects, so whoever creates the runnable
 * must pair the id with matching objects. No state is kept between runs; branches reach shared
 * state only through singletons such as the instance registry, the event dispatcher and shared
 * preferences. Some branches catch and log failures, branch 1 always throws, and the last branch
 * blocks on a latch before reporting completion.
 */
package runnables

import android.app.job.JobParameters
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.e_2
import androidx.appcompat.widget.h_2
import androidx.fragment.app.strictmode.Violation
import androidx.window.layout.o_2
import androidx.window.layout.s_2
import appevents.MobileEngageEventHandler
import app.dialog.BackgroundSyncManager
import cards.CardHandlerHolder
import cards.SyncCampaignsLogger
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.category.Category
import com.fullstory.instrumentation.InstrumentInjector
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.RemoteMessage
import com.moengage.core.MoEngage
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import app.evaluator.ActivityLifecycleObserverRegisteredLog
import app.evaluator.ActivityLifecycleRegisteringLog
import app.evaluator.CoreController
import app.evaluator.InstanceRegistry
import core.LogMessages
import app.evaluator.ProcessLifecycleMainThreadLog
import app.evaluator.ProcessLifecycleMainThreadRegistration
import app.evaluator.ProcessLifecycleObserverAlreadyRegisteredLog
import app.evaluator.ProcessLifecycleObserverLog
import app.evaluator.RegisterActivityLifecycleLog
import app.evaluator.RegisterProcessLifecycleObserverLog
import core.SdkInstanceHolder
import core.SdkInstanceRegistry
import fensatix.FensaTixTracker
import dependencies.EmarsysCore
import dispatch.SyncTaskRunnable
import eventlogging.AnalyticsEvent
import eventlogging.InAppLogger
import eventprocessing.EventProcessingManager
import eventprocessing.RemoteEventService
import eventservice.EventServiceInternal
import handlers.CoreSdkHandler
import inapp.InAppMessageHandler
import app.model.SegmentType
import jobs.SdkJob
import lifecycle.ActivityLifecycleCallbacks
import lifecycle.ProcessLifecycleObserver
import logging.Logger
import model.JobResult
import model.SdkInstance
import app.fcm.NotifyHelperLog
import org.json.JSONObject
import proxies.EventServiceHandler
import proxies.ServiceInvocationHandler
import push.RemoteMessageListener
import remoteconfig.RemoteConfigHandler
import remoteconfig.SyncConfigDisabledMessage
import remoteconfig.SyncConfigErrorMessage
import remoteconfig.SyncConfigFetchMessage
import remoteconfig.SyncConfigMissingAppIdMessage
import remoteconfig.SyncConfigStartMessage
import scheduling.JobCallback
import sdkevents.AppStartEvent
import text.StringUtils
import app.utils.ContextUtils
import java.lang.reflect.Proxy
import java.util.Objects
import java.util.concurrent.CountDownLatch

/**
 * The three fields are fixed at construction and taskId alone picks the branch, so a wrong pairing
 * of id and objects only shows up as a ClassCastException when run is called.
 */
class TaskRunnable(
    @JvmField val payload: Any?,
    @JvmField val target: Any?,
    @JvmField val taskId: Int,
) : Runnable {
    override fun run() {
        // Each branch starts with bare as casts. These throw ClassCastException on a type
        // mismatch, or on null when the type is non-null, and they smart-cast payload and target
        // for the rest of the branch.
        when(taskId) {
            0 -> {
                payload as e_2.a_2
                target as Runnable
                Objects.requireNonNull(payload)
                try {
                    target.run()
                } finally {
                    // This call sits in finally so that payload.a() runs even when target.run()
                    // throws; the exception still propagates afterwards.
                    payload.a()
                }
            }
            1 -> {
                payload as String
                target as Violation
                InstrumentInjector.log_e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $payload",
                    target
                )
                // The branch logs first and then throws the violation itself, so it never returns
                // normally and the calling thread receives the Violation.
                throw target
            }
            2 -> {
                payload as o_2.c_2
                target as s_2
                // Hands target to the accept method held in payload.c; the branch does nothing
                // else.
                payload.c.accept(target)
            }
            3 -> {
                payload as Category<*>
                target as Context
                Amplify.a(payload, target)
            }
            4 -> {
                payload as MobileEngageEventHandler
                target as CoreSdkHandler
                // The proxy chain and internal tracking run only while payload's reference still
                // yields an object; the app:start dispatch at the end of the branch runs either
                // way.
                if (payload.reference.get() != null) {
                    // Wrap the event service in two proxies before tracking the app start
                    val eventService = payload.eventServiceInternal
                    val invocationProxy = Proxy.newProxyInstance(
                        eventService.javaClass.classLoader,
                        eventService.javaClass.interfaces,
                        ServiceInvocationHandler(eventService)
                    ) as EventServiceInternal
                    // The outer proxy is layered over the inner one, so calls on handlerProxy go
                    // to an EventServiceHandler that was given invocationProxy and target to work
                    // with.
                    val handlerProxy = Proxy.newProxyInstance(
                        invocationProxy.javaClass.classLoader,
                        invocationProxy.javaClass.interfaces,
                        EventServiceHandler(invocationProxy, target)
                    ) as EventServiceInternal
                    handlerProxy.trackInternalEvent(
                        "app:start",
                        null,
                        null
                    )
                }
                // Dispatched with false as the second argument, whatever the outcome of the
                // reference check above.
                EmarsysCore.eventDispatcher.dispatch(AppStartEvent("app:start", null), false)
            }
            5 -> {
                payload as InAppMessageHandler
                target as JSONObject
                // The !! throws NullPointerException when no web view is set. The %s formats
                // target through its toString, which for a JSONObject is its JSON text, so the
                // page receives an object literal such as MEIAM.handleResponse({"id":1});.
                payload.webView!!.evaluateJavascript(
                    java.lang.String.format(
                        "MEIAM.handleResponse(%s);",
                        target
                    ), null)
            }
            6 -> {
                payload as Context
                target as InAppLogger
                val bundle = Bundle()
                val kitNames = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                // This array runs parallel to kitNames: the class at index i controls the bundle
                // flag at index i and bit i of the mask.
                val kitHasKeys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                var bitmask = 0
                for (i in kitNames.indices) {
                    val kitName = kitNames[i]
                    val kitHasKey = kitHasKeys[i]
                    try {
                        Class.forName(kitName)
                        bundle.putInt(kitHasKey, 1)
                        // Class.forName succeeds only if the class can be loaded. For example, if
                        // only the classes at index 0 and index 9 load, the mask becomes 1 or 512
                        // = 513. The bundle then holds core_lib_included and
                        // billing_client_lib_included, each set to 1.
                        bitmask = bitmask or (1 shl i)
                    } catch (e: ClassNotFoundException) {
                        // Expected if Kit doesn't exist
                    }
                }
                val sharedPreferences = payload.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                val previousBitmask = sharedPreferences.getInt("kitsBitmask", 0)
                // The event is logged only when the set of loadable classes differs from the set
                // stored last time. The stored default is 0, so if none of the classes load on the
                // first run, nothing is written or logged.
                if (previousBitmask != bitmask) {
                    // apply writes the new mask to disk asynchronously, and the in-memory
                    // preferences show the new value at once.
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
                    target.logEvent("fb_sdk_initialize", bundle)
                }
            }
            7 -> {
                payload as String
                target as AnalyticsEvent
                // Two crash-shield levels. A failure in listOf is charged to
                // EventProcessingManager. A send failure is charged to RemoteEventService and
                // handled there, never reaching the outer catch. If either class is flagged, its
                // step is skipped.
                if (!FensaTixTracker.isObjectCrashing(EventProcessingManager::class.java)) {
                    try {
                        val events = listOf(target)
                        if (!FensaTixTracker.isObjectCrashing(RemoteEventService::class.java)) {
                            try {
                                RemoteEventService.sendEvents(
                                    RemoteEventService.EventType.CUSTOM_APP_EVENTS,
                                    payload,
                                    events
                                )
                            } catch (e: Throwable) {
                                FensaTixTracker.handleThrowable(e, RemoteEventService::class.java)
                            }
                        }
                    } catch (e: Throwable) {
                        FensaTixTracker.handleThrowable(e, EventProcessingManager::class.java)
                    }
                }
            }
            8 -> {
                payload as JobInfoSchedulerService
                target as JobParameters
                // Passing false tells the job scheduler that this job should not be rescheduled.
                payload.jobFinished(target, false)
            }
            9 -> {
                payload as Context
                target as SdkInstanceHolder
                val sdkInstance = target.sdkInstance
                // Both checks must pass. Because && short-circuits, canSyncData is not consulted
                // when the SDK is disabled.
                val isFeatureEnabled = ContextUtils.isSdkEnabled(sdkInstance) &&
                        ContextUtils.canSyncData(payload, sdkInstance)
                if (!isFeatureEnabled) {
                    sdkInstance.logger.log(
                        message = LogMessages.INSTANCE
                    )
                }
                // This check is the exact opposite of the one above, so a run either logs the
                // disabled message or syncs, never both.
                if (isFeatureEnabled) {
                    InstanceRegistry.instance.getRemoteManager(payload, target.sdkInstance).remote.sync()
                }
            }
            10 -> {
                payload as Context
                target as CoreController
                val remoteConfigHandler = RemoteConfigHandler()
                val sdkInstance = target.sdkInstance
                try {
                    sdkInstance.logger.log(message = SyncConfigStartMessage(remoteConfigHandler))
                    if (StringUtils.isBlank(sdkInstance.initConfig.appId)) {
                        sdkInstance.logger.log(message = SyncConfigMissingAppIdMessage(remoteConfigHandler))
                    } else {
                        sdkInstance.logger.log(message = SyncConfigFetchMessage(remoteConfigHandler))
                        // When shouldSyncConfig returns false, nothing is fetched and
                        // sdkInstance.remoteConfig keeps its earlier value.
                        if (InstanceRegistry.instance.getRemoteManager(payload, sdkInstance).shouldSyncConfig()) {
                            val remoteConfig = remoteConfigHandler.fetchRemoteConfig(payload, sdkInstance)
                            // The config is stored before the card sync, so a failure there cannot
                            // undo the newly fetched configuration.
                            sdkInstance.remoteConfig = remoteConfig
                            // Card sync failures are caught here and logged on their own, so they
                            // never reach the outer catch and are not reported as a config sync
                            // error.
                            try {
                                if (remoteConfig.moduleStatus.isCardsEnabled) {
                                    CardHandlerHolder.handler?.syncCampaigns()
                                }
                            } catch (e: Throwable) {
                                sdkInstance.logger.log(1, e, message = SyncCampaignsLogger.INSTANCE)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // A disabled network is logged without the exception. Any other failure from
                    // the steps above, including the fetch itself, is logged together with the
                    // exception.
                    if (e is NetworkRequestDisabledException) {
                        sdkInstance.logger.log(1, message = SyncConfigDisabledMessage(remoteConfigHandler))
                    } else {
                        sdkInstance.logger.log(1, e, message = SyncConfigErrorMessage(remoteConfigHandler))
                    }
                }
            }
            11 -> {
                payload as SdkJob
                target as (SdkJob) -> Unit
                // The job's runnable runs first; if it throws, the callback is never invoked and
                // the exception leaves run.
                payload.runnable.run()
                target.invoke(payload)
            }
            12 -> {
                payload as MoEngage.a_2
                target as SdkInstance
                // All lifecycle registration is skipped when payload.c.j equals
                // SegmentType.SEGMENT.
                if (payload.c.j != SegmentType.SEGMENT) {
                    val controller = InstanceRegistry.instance.getCoreController(target)
                    val application = payload.a
                    // The lock is on the controller so that two runs for the same instance cannot
                    // both see a null field and register the callbacks twice. The field itself
                    // serves as the already-registered marker.
                    synchronized(controller) {
                        controller.sdkInstance.logger.log(message = RegisterActivityLifecycleLog(controller))
                        if (controller.activityLifecycleCallbacks != null) {
                            controller.sdkInstance.logger.log(message = ActivityLifecycleObserverRegisteredLog(controller))
                        } else {
                            controller.sdkInstance.logger.log(message = ActivityLifecycleRegisteringLog(controller))
                            val callbacks = ActivityLifecycleCallbacks(
                                controller.sdkInstance,
                                controller.activityLifecycleHandler
                            )
                            controller.activityLifecycleCallbacks = callbacks
                            application.registerActivityLifecycleCallbacks(callbacks)
                        }
                    }
                    val applicationContext = application.applicationContext
                    // This block locks on the class rather than on the controller, so process
                    // observer setup is serialized across all controllers.
                    synchronized(CoreController::class.java) {
                        try {
                            controller.sdkInstance.logger.log(message = RegisterProcessLifecycleObserverLog(controller))
                            if (controller.processLifecycleObserver != null) {
                                controller.sdkInstance.logger.log(
                                    message = ProcessLifecycleObserverAlreadyRegisteredLog(controller)
                                )
                            } else {
                                // The field is set before the observer is added. A later run
                                // therefore treats it as registered even while the main-thread
                                // post is still pending, and a failure while adding it leaves the
                                // field set with no retry.
                                controller.processLifecycleObserver = ProcessLifecycleObserver(
                                    applicationContext.applicationContext,
                                    controller.sdkInstance
                                )
                                // The process lifecycle observer has to be added on the main thread
                                if (ContextUtils.isMainThread()) {
                                    controller.addProcessLifecycleObserver()
                                } else {
                                    controller.sdkInstance.logger.log(message = ProcessLifecycleMainThreadLog(controller))
                                    ContextUtils.postOnMainThread(ProcessLifecycleMainThreadRegistration(controller))
                                }
                            }
                        } catch (e: Throwable) {
                            controller.sdkInstance.logger.log(1, e, message = ProcessLifecycleObserverLog(controller))
                        }
                    }
                }
            }
            13 -> {
                payload as RemoteMessageListener
                target as RemoteMessage?
                try {
                    // Only Exception is caught, so an Error thrown by the listener still
                    // propagates out of run.
                    payload.onMessageReceived()
                } catch (e: Exception) {
                    Logger.print(1, e, message = NotifyHelperLog.INSTANCE)
                }
            }
            else -> {
                // This branch is reached for any taskId other than 0 through 13, including
                // negative values.
                payload as Context
                target as h_2

                val instances = SdkInstanceRegistry.instances
                // Wait for every registered instance to finish its sync job
                val latch = CountDownLatch(instances.size)
                for (sdkInstance in instances.values) {
                    // One job is enqueued per registered instance, and each job is given the same
                    // context and latch.
                    sdkInstance.jobQueue.enqueue(
                        SdkJob(
                            "PUSH_AMP_BACKGROUND_DATA_SYNC",
                            true,
                            SyncTaskRunnable(sdkInstance, payload, latch, 10)
                        )
                    )
                }
                // Blocks the calling thread until the latch count reaches zero. If no instances
                // are registered, the count starts at 0 and await returns at once.
                latch.await()
                // Scheduling the next sync and reporting completion happen only after await
                // returns.
                BackgroundSyncManager.scheduleNextSync(payload)
                val jobCallback = target.d as JobCallback
                val jobParameters = target.c as JobParameters
                // Completion is reported through the callback and parameters stored on target,
                // with the parameters wrapped in a JobResult.
                jobCallback.jobComplete(
                    JobResult(jobParameters)
                )
            }
        }
    }
}
