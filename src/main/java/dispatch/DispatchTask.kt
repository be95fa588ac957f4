/*
 * Runs one of many small, unrelated jobs chosen by kind, so a single Runnable class can be posted
 * to handlers and executors for all of them. The constructor stores two untyped arguments, and
 * run() casts them to whatever the chosen branch expects, so each caller must pair a kind with
 * matching objects or the cast throws. Kinds 10 to 13 skip their work while FensaTixTracker flags
 * the owning class as crashing and hand any throwable to it. The app-open and initialisation
 * branches catch throwables and log them through the SDK logger. Any kind without its own branch
 * falls through to a SecurePrefsMigrator migration.
 */
package dispatch

import results.SuccessHandler
import app.evaluator.CoreController
import app.evaluator.InstanceRegistry
import core.ModuleDisabledMessage
import core.ModuleManager
import core.SdkInstanceManager
import core.init.InitialisationHandler
import core.init.NotifyListenersLog
import core.init.SdkInitialisedEmptyLog
import logging.Logger2
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.View
import android.widget.EditText
import androidx.profileinstaller.ProfileInstallerInitializer
import appevents.AccessTokenAppId
import appevents.AppEvent
import appevents.AppEventQueue
import appevents.AppEventStore
import appevents.EventBatch
import appevents.EventLogger
import appevents.EventLogging
import appevents.FlushReason
import attributes.DeviceAttributeSync
import billing.BillingClientWrapper
import client.ClientServiceInternal
import clients.ClientRegistrar
import codeless.ViewObserver
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.emarsys.core.request.RequestExpiredException
import com.emarsys.inapp.ui.InlineInAppView
import com.facebook.GraphRequest
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector
import com.google.firebase.perf.util.Timer
import concurrency.CoreSdkHandler
import config.NetworkConfig
import converters.ClickConverter
import fensatix.FensaTixTracker
import app.helpers.AppHelpers
import events.EventProperties
import features.FeatureRegistry
import flags.Feature
import fonts.TypefaceLoader
import graph.RequestBatch
import graph.Response
import handlers.ExpiredHandler
import handlers.SessionHandler
import helpers.RequestModelUtils
import inlinemessages.FetchCallback
import inlinemessages.MessageResponseHandler
import jobs.Job
import lifecycle.AppDisabledLog
import lifecycle.OnAppOpenDetails
import lifecycle.OnAppOpenErrorLog
import lifecycle.OnAppOpenLog
import lifecycle.SdkDisabledLog
import messaging.PushMessageHandler
import model.SdkInstance
import observers.InitialisationListener
import app.storage3.SecurePrefsMigrator
import profiles.ProfileInstallTask
import proxies.CoreHandlerProxy
import proxies.ExceptionLoggingProxy
import registry.ListenerRegistry
import requests.RequestMethod
import requests.RequestModel
import responses.ResponseModel
import specs.QueryAll
import suggestedevents.EventPredictor
import tasks.CallbackTask
import app.utils.ContextUtils
import work.TaskRunnable
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Runs one of several small posted tasks; [kind] selects the task and [first] / [second] carry its arguments.
 */
public class DispatchTask(public val first: Any?, public val second: Any?, public val kind: Int) : Runnable {
    /**
     * Branches are selected only by kind; first and second have no meaning of their own outside
     * the branch that reads them.
     */
    override fun run(): Unit {
        when (kind) {
            0 -> {
                val target = first as androidx.constraintlayout.motion.widget.c_2
                val views = second as Array<View>
                // View.NO_ID (-1) marks an unset tag key, so each of the two passes runs only when
                // its key is set.
                if (target.p != View.NO_ID) {
                    for (view in views) {
                        // Every view gets the same kind of stamp, but System.nanoTime() is read
                        // again for each view, so the values can differ slightly.
                        view.setTag(target.p, System.nanoTime())
                    }
                }

                if (target.q != View.NO_ID) {
                    for (view in views) {
                        // Passing null to setTag removes the tag stored under key q.
                        view.setTag(target.q, null)
                    }
                }
            }
            1 -> (first as TypefaceLoader.Callback).onTypefaceLoaded(second as Typeface)
            2 -> {
                val initializer = first as ProfileInstallerInitializer
                val context = second as Context
                val handler: Handler
                // On API 28 and above the handler comes from ProfileInstallerInitializer.b_2.a;
                // below that, a plain Handler bound to the main looper is used.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    handler = Handler(Looper.getMainLooper())
                }
                // nextInt(1000) yields 0 to 999, so with the 5000 ms base the install task runs
                // between 5000 and 5999 ms later, for example 5000 + 742 = 5742 ms.
                val delayMs = Random().nextInt(1000.coerceAtLeast(1))
                handler.postDelayed(ProfileInstallTask(context, 0), delayMs + 5000L.toLong())
            }
            3 -> AWSMobileClient.a(first as AWSMobileClient, second as Callback<*>)
            4 -> {
                val handler = first as SessionHandler
                val responseModel = second as ResponseModel
                // The response is handled before the locked task is released, so that task only
                // runs once handleResponse has finished.
                handler.handleResponse(responseModel)
                val runnable = handler.lockedTask
                if (runnable != null) {
                    runnable.unlock()
                }
                // lockedTask is read again rather than reusing the first read, so the run uses
                // whatever the field holds after unlock().
                val runnable2 = handler.lockedTask
                if (runnable2 != null) {
                    runnable2.run()
                }
                // One CallbackTask is posted per id extracted from the originating request, so a
                // request carrying three ids triggers three callbacks, all on the handler owned by
                // coreSdkHandler.
                for (str in RequestModelUtils.extractIds(responseModel.requestModel) as ArrayList<String>) {
                    val predicate = handler.coreSdkHandler
                    predicate.handler.post(CallbackTask(handler, str, responseModel, 4))
                }
            }
            5 -> {
                val handler = first as ExpiredHandler
                val request = second as RequestModel
                val requestContext = handler.completionHandler
                val requestModel = request.id
                request.url.path
                // Expiry is reported to the completion handler under the request's id, so
                // listeners keyed by id see it like any other failure.
                requestContext.onError(requestModel, RequestExpiredException())
            }
            6 -> {
                val inlineMessageView = first as InlineInAppView
                val url = second as String
                // The URL is stored on the view before the WebView check, so it stays recorded
                // even when the fetch cannot start.
                inlineMessageView.c = url
                if (inlineMessageView.b == null) {
                    // With no WebView, no request is sent; the completion listener, if one is set,
                    // gets an IllegalArgumentException.
                    inlineMessageView.f?.onCompleted(IllegalArgumentException("WebView can not be created, please try again later!"))
                } else {
                    val responseHandler = MessageResponseHandler(inlineMessageView)
                    val requestManager = AppHelpers.getDependencyContainer().getRequestManager()
                    val requestModelFactory = AppHelpers.getDependencyContainer().getInlineRequestModelFactory()
                    val requestContext = requestModelFactory.requestContext
                    val builder = RequestModel.Builder(requestContext.timestampProvider, requestContext.uuidProvider)
                    builder.method(RequestMethod.POST)
                    // Every stored click is read with QueryAll and sent with the request.
                    val clicks = requestModelFactory.clickRepository.query(QueryAll())
                    builder.payload = mapOf(
                        "viewIds" to com.google.gson.internal.b_2.v0(url),
                        "clicks" to ClickConverter.toPayload(clicks)
                    )
                    val host = requestModelFactory.eventServiceProvider.provideEndpointHost()
                    val applicationCode = requestModelFactory.requestContext.applicationCode
                    // With EVENT_SERVICE_V4 disabled the URL reads
                    // <host>/v3/apps/<applicationCode>/inline-messages, and with it enabled v3
                    // becomes v4.
                    builder.url(host + "/" + (if (FeatureRegistry.isEnabled(Feature.EVENT_SERVICE_V4)) "v4" else "v3") + "/apps/" + applicationCode + "/inline-messages")
                    // submitNow sends the request right away, and FetchCallback passes the result
                    // to the view through responseHandler.
                    requestManager.submitNow(builder.build(), FetchCallback(inlineMessageView, responseHandler))
                }
            }
            7 -> {
                val manager = first as ClientRegistrar
                val appLifecycleWatchDog = second as CoreSdkHandler
                // Device info is sent only when no state is stored yet or the stored state differs
                // from the one the provider gives now.
                if (manager.stateStorage.get() == null || manager.stateStorage.get() != manager.stateProvider.provideState()) {
                    val javaClass = manager.clientService.javaClass
                    // The proxy implements every interface of the service's runtime class and
                    // forwards calls through ExceptionLoggingProxy.
                    val androidXProxyInstance = Proxy.newProxyInstance(javaClass.classLoader, javaClass.interfaces, ExceptionLoggingProxy(manager.clientService))
                    val loggingService = androidXProxyInstance as ClientServiceInternal
                    val javaClass2 = loggingService.javaClass
                    // A second proxy wraps the first, so each call goes through CoreHandlerProxy
                    // with the given handler before it reaches the exception-logging layer.
                    val proxyInstance = Proxy.newProxyInstance(javaClass2.classLoader, javaClass2.interfaces, CoreHandlerProxy(loggingService, appLifecycleWatchDog))
                    val service = (proxyInstance as ClientServiceInternal)
                    service.sendDeviceInfo()
                }
            }
            8 -> {
                val context = first as Context
                val data = (second as RemoteMessage).data
                // Only the message's data map is used; the remaining collaborators all come from
                // the shared dependency container.
                PushMessageHandler.handleMessage(context, data, AppHelpers.getDependencyContainer().getDeviceInfo(), AppHelpers.getDependencyContainer().getFileDownloader(), AppHelpers.getDependencyContainer().getActionCommandFactory(), AppHelpers.getDependencyContainer().getRemoteMessageMapper())
            }
            9 -> {
                val callbacks = first as ArrayList<Pair<*, *>>
                val requests = second as RequestBatch
                // Each request's own callback gets its response before any batch-level callback
                // runs.
                for (pair in callbacks) {
                    (pair.first as GraphRequest.b_2).a(pair.second as Response)
                }
                for (callback in requests.callbacks as ArrayList<RequestBatch.Callback>) {
                    // Batch callbacks receive the whole batch only after every per-request
                    // callback has finished.
                    callback.onBatchCompleted(requests)
                }
            }
            10 -> {
                val token = first as AccessTokenAppId
                val event = second as AppEvent
                // The whole step is skipped while AppEventQueue is flagged as crashing. Any
                // throwable is reported to FensaTixTracker instead of propagating.
                if (!FensaTixTracker.isObjectCrashing(AppEventQueue::class.java)) {
                    try {
                        // Adding an event holds the store's monitor, so concurrent enqueues cannot
                        // corrupt the per-token event list.
                        synchronized(AppEventQueue.store) { AppEventQueue.store.getOrCreate(token)?.addEvent(event) }
                        // A flush happens at once only if the flush behaviour is not EXPLICIT_ONLY
                        // and more than 100 events are queued, so the 101st event triggers it.
                        if (EventLogger.getFlushBehavior() != EventLogging.FlushBehavior.EXPLICIT_ONLY && AppEventQueue.store.eventCount() > 100) {
                            AppEventQueue.flush(FlushReason.EVENT_THRESHOLD)
                        } else if (AppEventQueue.scheduledFlush == null) {
                            AppEventQueue.scheduledFlush = AppEventQueue.executor.schedule(AppEventQueue.flushRunnable, 15.toLong(), TimeUnit.SECONDS)
                        }
                    } catch (th: Throwable) {
                        FensaTixTracker.reportThrowable(th, AppEventQueue::class.java)
                    }
                }
            }
            11 -> {
                val accessTokenAppId = first as AccessTokenAppId
                val appEvents = second as EventBatch
                if (!FensaTixTracker.isObjectCrashing(AppEventQueue::class.java)) {
                    try {
                        // Persists the batch for the given token; failures go to the crash tracker
                        // instead of the caller.
                        AppEventStore.persistEvents(accessTokenAppId, appEvents)
                    } catch (th: Throwable) {
                        FensaTixTracker.reportThrowable(th, AppEventQueue::class.java)
                    }
                }
            }
            12 -> {
                val view = first as View
                val builder = second as ViewObserver
                if (!FensaTixTracker.isObjectCrashing(ViewObserver::class.java)) {
                    try {
                        // Views that are not EditText are ignored.
                        if (view is EditText) {
                            builder.processEditText(view)
                        }
                    } catch (th: Throwable) {
                        FensaTixTracker.reportThrowable(th, ViewObserver::class.java)
                    }
                }
            }
            13 -> {
                val instance = first as BillingClientWrapper
                val postCallback = second as Runnable
                if (!FensaTixTracker.isObjectCrashing(BillingClientWrapper::class.java)) {
                    try {
                        // The pending SKUs are copied into a new list, so the query works on a
                        // snapshot of the set as it stood at this moment.
                        instance.querySkuDetails(ArrayList(instance.pendingSkus), postCallback)
                    } catch (th2: Throwable) {
                        FensaTixTracker.reportThrowable(th2, BillingClientWrapper::class.java)
                    }
                }
            }
            // The event is processed with an empty feature array.
            14 -> EventPredictor.processEvent(first as String, second as String, FloatArray(0))
            15 -> {
                val callback: SuccessHandler.Callback = first as SuccessHandler.Callback
                callback.onSuccess()
            }
            16 -> DeviceCacheManager.a(first as DeviceCacheManager, second as Context)
            17 -> MemoryGaugeCollector.a(first as MemoryGaugeCollector, second as Timer)
            18 -> {
                val context = first as Context
                val modulePropsRegistrar = second as ModuleManager
                val instanceConfiguration = modulePropsRegistrar.sdkInstance
                // The state is refreshed only when both the SDK and its storage are enabled;
                // otherwise the disabled-module message is logged.
                val result = if (ContextUtils.isSdkEnabled(instanceConfiguration) && ContextUtils.isStorageEnabled(context, instanceConfiguration)) {
                    true
                } else {
                    instanceConfiguration.logger.log(message = ModuleDisabledMessage.INSTANCE)
                    false
                }
                if (result)
                    InstanceRegistry.getRemoteManager(context, modulePropsRegistrar.sdkInstance).localRepository.refreshState()
            }
            19 -> {
                val sdkController = first as CoreController
                val context = second as Context
                val coreLifecycleWatchdog = sdkController.lifecycleHandler
                try {
                    // Logged at level 4 with the app-open details before any checks run.
                    coreLifecycleWatchdog.sdkInstance.logger.log(4, payload = OnAppOpenDetails(coreLifecycleWatchdog), message = OnAppOpenLog(coreLifecycleWatchdog))
                    // The install state is checked even when the SDK turns out to be inactive.
                    coreLifecycleWatchdog.checkInstallState(context)
                    if (ContextUtils.isSdkActive(context, coreLifecycleWatchdog.sdkInstance) && ContextUtils.isStorageEnabled(context, coreLifecycleWatchdog.sdkInstance)) {
                        val instanceConfiguration = coreLifecycleWatchdog.sdkInstance
                        // Report sync and batching run only when the module config is enabled, and
                        // syncData is called before batchData.
                        if (instanceConfiguration.initConfig.moduleConfig.config.isEnabled) {
                            InstanceRegistry.getReportsHandler(context, instanceConfiguration).syncData()
                            InstanceRegistry.getReportsHandler(context, coreLifecycleWatchdog.sdkInstance).batchData()
                        }
                        // 3600000 ms is one hour, passed as the sync scheduler's interval.
                        InstanceRegistry.getSyncScheduler(coreLifecycleWatchdog.sdkInstance).schedule(context, 3600000L)
                        val sdkInstance = coreLifecycleWatchdog.sdkInstance
                        // When remote config disables the app, the disabled log is written and
                        // every later app-open step is skipped.
                        if (!sdkInstance.remoteConfig.isAppEnabled) {
                            sdkInstance.logger.log(message = AppDisabledLog(coreLifecycleWatchdog))
                        } else {
                            val properties = EventProperties()
                            val appId = coreLifecycleWatchdog.sdkInstance.instanceMeta.appId
                            val instance = SdkInstanceManager.getInstanceForAppId(appId)
                            // The activity-start event is tracked only if an SDK instance is
                            // registered for this app id; the remaining steps run either way.
                            if (instance != null) {
                                val trackTask = TaskRunnable(instance, context, "EVENT_ACTION_ACTIVITY_START", properties, 3)
                                // The tracking work runs as a job named TRACK_EVENT on the
                                // instance's task handler instead of on this thread.
                                instance.taskHandler.execute(Job("TRACK_EVENT", false, trackTask))
                            }
                            coreLifecycleWatchdog.syncDeviceAttributes(context)
                            val repository = InstanceRegistry.getRemoteManager(context, coreLifecycleWatchdog.sdkInstance)
                            repository.localRepository.updateSessionCount()
                            coreLifecycleWatchdog.updateFeatureStatus(context)
                            // The network config is replaced only for devices that are already
                            // registered.
                            if (repository.isDeviceRegistered()) {
                                coreLifecycleWatchdog.sdkInstance.initConfig.networkConfig = NetworkConfig(5, true)
                            }
                            val repository2 = InstanceRegistry.getRemoteManager(context, coreLifecycleWatchdog.sdkInstance)
                            // Clear the sync state when the last sync is more than an hour old
                            if (60 * 60L * 1000 + repository2.getLastSyncTime() < System.currentTimeMillis()) {
                                // For example, a last sync at 10:00:00.000 is cleared once the
                                // clock passes 11:00:00.000.
                                repository2.localRepository.clearSyncState()
                            }
                            coreLifecycleWatchdog.loadConfiguration(context)
                            DeviceAttributeSync(coreLifecycleWatchdog.sdkInstance).syncAttributes(context)
                            // finishAppOpen runs after configuration loading and attribute sync,
                            // as the last app-open step.
                            coreLifecycleWatchdog.finishAppOpen(context)
                        }
                    } else {
                        coreLifecycleWatchdog.sdkInstance.logger.log(message = SdkDisabledLog(coreLifecycleWatchdog))
                    }
                } catch (th: Throwable) {
                    // Any throwable from the steps above stops the rest of the sequence and is
                    // logged at level 1 with the error.
                    coreLifecycleWatchdog.sdkInstance.logger.log(1, th, message = OnAppOpenErrorLog(coreLifecycleWatchdog))
                }
            }
            20 -> {
                val event = first as Job
                val transform = second as (Job) -> Unit
                // The callback gets the job only after its runnable returns normally; if run()
                // throws, the callback is skipped.
                event.runnable.run()
                transform.invoke(event)
            }
            21 -> {
                val sdkInstance = first as SdkInstance
                val handler2 = second as InitialisationHandler
                try
                {
                    Logger2.print(message = NotifyListenersLog(handler2))
                    val propsRegistry = ListenerRegistry.initListeners

                    val appId = sdkInstance.instanceMeta.appId
                    // The listener is looked up by the instance's app id, and a missing entry
                    // skips notification entirely.
                    val listener = propsRegistry[appId] as InitialisationListener?

                    if (listener != null)
                    {
                        // The instance is marked initialised before the listener is told.
                        ContextUtils.onSdkInitialised(sdkInstance)
                        listener.onInitialised()
                    }

                } catch (th: Throwable) {
                    // Failures while notifying are logged at level 1 instead of propagating.
                    sdkInstance.logger.log(1, th, message = SdkInitialisedEmptyLog(handler2))
                }

            }
            else -> (first as SecurePrefsMigrator).migrate(second)
        }
    }
}
