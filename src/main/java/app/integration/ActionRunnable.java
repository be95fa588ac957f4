/*
 * Bundles one of many deferred actions into a single Runnable. The constructor captures an integer
 * kind and three untyped objects, and run() switches on the kind, casts the objects to the types
 * that branch expects and performs that action once. Kinds 0 through 12 each have their own
 * branch, and any other value, negative ones included, falls to the default branch, which delivers
 * an HTTP result to a callback. Callers must pass objects in the order and of the types the chosen
 * branch casts to, because a mismatch surfaces only when run() executes, as a ClassCastException.
 * The instance holds no other state and its fields are final.
 */
package app.integration;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;

import core.ComplianceHandler;
import app.evaluator.CoreController;
import app.evaluator.InstanceRegistry;

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.emarsys.inapp.ui.InlineInAppView;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import app.model.AppEventType;

import install.InstallTracker;
import app.datautils.SdkDisabledLog;
import install.TrackInstallOrUpdateErrorLog;
import app.datautils.TrackInstallOrUpdateLog;

import http.CallAdapterFactory;
import http.Callback;
import http.HttpResponse;

import java.io.IOException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import sync.DataSyncHandler;
import sync.InAppManager;
import sync.SyncEventType;

import org.json.JSONObject;

import push.display.ListenerErrorMessage;
import push.display.NotifyListenersErrorMessage;
import push.display.PushHandler;
import push.display.PushHelper;
import push.display.PushLogManager;
import push.display.ServerSyncIfRequiredMessage;
import push.display.StartMessage;
import push.display.SyncErrorMessage;
import push.display.SyncTypeMessage;

import app.config.LogConfig;

import payload.ParsedPayload;
import payload.PushService;

import meta.ActivityMeta;

import activity.ActivityErrorLog;
import activity.ActivityTracker;
import activity.TrackActivityLog;

import entities.ComplianceType;
import entities.SdkInstance;

import features.Feature;
import features.GlobalFeatures;

import repository.CoreRepository;

import settings.InitConfig;

import utils.CoreUtils;

import version.VersionProvider;

import flags.DebugFlags;

import listeners.PushListener;

import bridge.JsBridge;

import operations.Lock;
import operations.Operation;

import dispatch.Dispatcher;

import listener.ResultListener;

import response.ResponseModel;

import logging.Logger2;

/**
 * Runs one of several deferred actions, selected by {@code kind}, on the three captured objects.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); values outside 0 to 12 select the default branch.
     */
    public final int kind;
    /**
     * The meaning and required type of first, second and third depend on kind; for example with
     * kind 7 they must be a ComplianceHandler, a Context and a ComplianceType.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override public final void run() {
        // Branches that catch Throwable log the failure and return normally, while the other
        // branches, and the requireNonNull checks placed before some try blocks, let exceptions
        // escape run() to whatever executes it.
        switch (kind) {
            case 0:
                // The three objects are forwarded unchanged in captured order, with no exception
                // handling around the call.
                InAppMessageImmersiveBaseView.a(
                        (View) first,
                        (InAppMessageImmersiveBaseView) second,
                        (ViewParent) third );
                return;
            case 1:
                {
                    Operation operation = (Operation) first;
                    String id = (String) second;
                    Exception cause = (Exception) third;
                    // The operation's lock, when it has one, is released on this thread before the
                    // follow-up task is queued, so the release happens now rather than whenever
                    // the dispatcher gets to the task.
                    Lock lock = operation.lock;
                    if (lock != null) {
                        lock.unlock();
                    }
                    Dispatcher dispatcher = operation.dispatcher;
                    // The follow-up task carries the operation, id and cause plus the fixed value
                    // 2, and it is handed to the dispatcher's handler rather than run inline.
                    com.amplifyframework.hub.a_2 task =
                            new com.amplifyframework.hub.a_2(operation, id, cause, 2);
                    dispatcher.handler.post(task);
                    return;
                }
            case 2:
                {
                    Operation operation = (Operation) first;
                    String id = (String) second;
                    ResponseModel responseModel = (ResponseModel) third;
                    // With no listener registered the response is dropped without error.
                    ResultListener listener = operation.resultListener;
                    if (listener != null) {
                        listener.onResponse(id, responseModel);
                    }
                    return;
                }
            case 3:
                {
                    InlineInAppView view = (InlineInAppView) first;
                    JsBridge jsBridge = (JsBridge) second;
                    CountDownLatch latch = (CountDownLatch) third;
                    // The bridge is exposed to page scripts under the name Android; if the view
                    // has no web view, nothing is registered.
                    WebView webView = view.b;
                    if (webView != null) {
                        webView.addJavascriptInterface(jsBridge, "Android");
                    }
                    // The latch is counted down on both paths, so a thread waiting on it is
                    // released even when no bridge was added.
                    latch.countDown();
                    return;
                }
            case 4:
                {
                    NativeAppLoginMethodHandler handler = (NativeAppLoginMethodHandler) first;
                    LoginClient.Request request = (LoginClient.Request) second;
                    Bundle extras = (Bundle) third;
                    // j runs before t, so an exception from j skips t; both caught exception types
                    // are reported through s, so run() returns normally for them.
                    try {
                        handler.j(request, extras);
                        handler.t(request, extras);
                    } catch (FacebookServiceException ex) {
                        // For a service exception the request error's fields are passed to s; for
                        // any other caught exception only its message is passed, with null for the
                        // other two arguments.
                        FacebookRequestError requestError = ex.c;
                        handler.s(request, requestError.e, requestError.a(), String.valueOf(requestError.c));
                    } catch (FacebookException ex) {
                        handler.s(request, null, ex.getMessage(), null);
                    }
                    return;
                }
            case 5:
                // Arguments are forwarded in captured order; nothing here catches a failure.
                TransportManager.e((TransportManager) first, (NetworkRequestMetric) second, (ApplicationProcessState) third);
                return;
            case 6:
                // Arguments are forwarded in captured order; nothing here catches a failure.
                ConfigGetParameterHandler.a(
                        (BiConsumer) first,
                        (String) second,
                        (ConfigContainer) third );
                return;
            case 7:
                {
                    ComplianceHandler handler = (ComplianceHandler) first;
                    Context context = (Context) second;
                    ComplianceType complianceType = (ComplianceType) third;
                    try {
                        // The whole opt-out sequence sits inside one try, so a failure at any step
                        // skips the remaining steps and is only logged.
                        Logger2.log(handler.sdkInstance.logger, 0, null, null, new ComplianceHandler.OptOutLog(handler), 7);
                        InstanceRegistry registry = InstanceRegistry.INSTANCE;
                        // Local data is cleared for every compliance type.
                        registry.getRepository(context, handler.sdkInstance).localRepository.clearData();
                        // Only non-GDPR opt-outs also reset the controller; for example a GDPR
                        // opt-out clears stored data but leaves the controller as it is.
                        if (complianceType != ComplianceType.GDPR) {
                            registry.getController(context, handler.sdkInstance).reset();
                        }
                        // The global feature hook is optional and is notified only when one has
                        // been set.
                        Feature feature = GlobalFeatures.feature;
                        if (feature != null) {
                            feature.onOptOut();
                        }
                    } catch (Throwable t) {
                        Logger2.log(handler.sdkInstance.logger, 1, t, null, new ComplianceHandler.OptOutErrorLog(handler), 4);
                    }
                    return;
                }
            case 8:
                {
                    CoreController controller = (CoreController) first;
                    Context context = (Context) second;
                    AppEventType status = (AppEventType) third;
                    InstallTracker tracker = controller.installTracker;
                    // This check sits outside the try, so a controller without an install tracker
                    // makes run() throw a NullPointerException instead of logging.
                    Objects.requireNonNull(tracker);
                    try {
                        Logger2.log(tracker.sdkInstance.logger, 0, null, null, new TrackInstallOrUpdateLog(tracker, status), 7);
                        // Tracking needs both the SDK and storage to be enabled for this instance;
                        // otherwise only the disabled message is logged and the stored app version
                        // is left unchanged.
                        if (CoreUtils.isSdkEnabled(context, tracker.sdkInstance) && CoreUtils.isStorageEnabled(context, tracker.sdkInstance)) {
                            CoreRepository repository = InstanceRegistry.INSTANCE.getRepository(context, tracker.sdkInstance);
                            // The current version code is read once and shared by the tracking
                            // call and the stored version below.
                            int versionCode = VersionProvider.Companion.getInstance(context).versionCode;
                            // INSTALL and UPDATE are tracked; any other event type skips tracking
                            // but still stores the version code.
                            switch (status) {
                                case INSTALL:
                                    tracker.trackInstall(context, repository, versionCode);
                                    break;
                                case UPDATE:
                                    tracker.trackUpdate(context, repository, versionCode);
                                    break;
                                default:
                                    break;
                            }
                            // The version is written only after tracking, so the tracking calls
                            // run while the repository still holds the previously stored version.
                            repository.localRepository.storeAppVersion(versionCode);
                        } else {
                            Logger2.log(tracker.sdkInstance.logger, 0, null, null, new SdkDisabledLog(tracker), 7);
                        }
                    } catch (Throwable t) {
                        Logger2.log(tracker.sdkInstance.logger, 1, t, null, new TrackInstallOrUpdateErrorLog(tracker), 4);
                    }
                    return;
                }
            case 9:
                {
                    InAppManager manager = (InAppManager) first;
                    Context context = (Context) second;
                    SyncEventType eventType = (SyncEventType) third;
                    // The sync runs with the default debug flags and without a try, so its
                    // failures escape run().
                    manager.sync(context, eventType, DebugFlags.DEFAULT);
                    return;
                }
            case 10:
                {
                    ActivityTracker tracker = (ActivityTracker) first;
                    Context context = (Context) second;
                    ActivityMeta activityMeta = (ActivityMeta) third;
                    // The null check on the context is outside the try, so a null context throws
                    // from run() instead of being logged.
                    Objects.requireNonNull(context);
                    SdkInstance sdkInstance = tracker.sdkInstance;
                    try {
                        Logger2.log(sdkInstance.logger, 0, null, null, new TrackActivityLog(tracker), 7);
                        // Failures while fetching the controller or tracking the activity are
                        // caught and logged.
                        InstanceRegistry.INSTANCE.getController(context, sdkInstance).trackActivity(activityMeta);
                    } catch (Throwable t) {
                        Logger2.log(sdkInstance.logger, 1, t, null, new ActivityErrorLog(tracker), 4);
                    }
                    return;
                }
            case 11:
                {
                    PushHandler pushHandler = (PushHandler) first;
                    Context context = (Context) second;
                    ParsedPayload payload = (ParsedPayload) third;
                    Logger2.log(pushHandler.sdkInstance.logger, 0, null, null, new StartMessage(pushHandler), 7);
                    PushHelper helper = new PushHelper(pushHandler.sdkInstance);
                    BaseBundle pushPayload = payload.payload;
                    try {
                        Logger2.log(helper.sdkInstance.logger, 0, null, null, new ServerSyncIfRequiredMessage(helper), 7);
                        // A sync is attempted only when the payload has a moe_sync string whose
                        // JSON object is non-empty and has a type; malformed JSON throws inside
                        // the try and is only logged.
                        if (pushPayload.containsKey("moe_sync")) {
                            String syncJson = pushPayload.getString("moe_sync");
                            if (syncJson != null) {
                                JSONObject syncObject = new JSONObject(syncJson);
                                if (syncObject.length() != 0 && syncObject.has("type")) {
                                    String syncType = syncObject.getString("type");
                                    Logger2.log(helper.sdkInstance.logger, 0, null, null, new SyncTypeMessage(helper, syncType), 7);
                                    // Only the types config and data trigger work; for example
                                    // type data starts a data sync tagged as a push-notification
                                    // trigger, while any other type is logged and ignored.
                                    if (Objects.equals(syncType, "config")) {
                                        SdkInstance sdkInstance = helper.sdkInstance;
                                        InstanceRegistry.INSTANCE.getConfigHandler(sdkInstance).syncConfig(context, 3600000L);
                                    } else if (Objects.equals(syncType, "data")) {
                                        SdkInstance sdkInstance = helper.sdkInstance;
                                        SyncEventType triggerPoint = SyncEventType.PUSH_NOTIFICATION_SYNC_DATA;
                                        DataSyncHandler.syncData(context, sdkInstance, triggerPoint);
                                    }
                                }
                            }
                        }
                    } catch (Throwable t) {
                        Logger2.log(helper.sdkInstance.logger, 1, t, null, new SyncErrorMessage(helper), 4);
                    }
                    // The log flag is read whether or not the sync step failed; a missing key
                    // defaults to false, and parseBoolean yields true only for the text true in
                    // any letter case.
                    boolean enableLogs = Boolean.parseBoolean(payload.payload.getString("moe_enable_logs", "false"));
                    // The flag is stored on every push, so a payload without it sets the stored
                    // log status back to false.
                    PushLogManager.INSTANCE.getRepository(context, helper.sdkInstance).localRepository.storeLogStatus(enableLogs);
                    if (enableLogs) {
                        InitConfig initConfig = helper.sdkInstance.initConfig;
                        // When enabled, the instance's log configuration is replaced in memory; a
                        // null init config throws from run(), since this step is outside any try.
                        LogConfig logConfig = new LogConfig(5, true);
                        Objects.requireNonNull(initConfig);
                        initConfig.logConfig = logConfig;
                    }
                    return;
                }
            case 12:
                {
                    Set listeners = (Set) first;
                    String token = (String) second;
                    PushService pushService = (PushService) third;
                    try {
                        // Each listener is called in its own try, so one failing listener is
                        // logged and the rest are still notified.
                        for (PushListener listener : (Set<PushListener>) listeners) {
                            try {
                                listener.onTokenAvailable();
                            } catch (Throwable t) {
                                Logger2.Companion.log(1, t, null, ListenerErrorMessage.INSTANCE, 4);
                            }
                        }
                    } catch (Throwable t) {
                        // The outer catch covers failures from iterating the set itself, such as
                        // an element that is not a PushListener.
                        Logger2.Companion.log(1, t, null, NotifyListenersErrorMessage.INSTANCE, 4);
                    }
                    return;
                }
            default:
                {
                    CallAdapterFactory.ExecutorCallbackCall.DelegateCallback delegateCallback =
                            (CallAdapterFactory.ExecutorCallbackCall.DelegateCallback) first;
                    Callback callback = (Callback) second;
                    HttpResponse response = (HttpResponse) third;
                    // Cancellation is checked on the wrapped call at the moment this runs, so a
                    // call cancelled after its response arrived reports failure instead.
                    if (delegateCallback.this$0.delegate.isCanceled()) {
                        // Both outcomes are reported against the outer call object rather than the
                        // wrapped delegate, and failure is reported as an IOException with the
                        // message Canceled.
                        callback.onFailure(delegateCallback.this$0, new IOException("Canceled"));
                    } else {
                        callback.onResponse(delegateCallback.this$0, response);
                    }
                    return;
                }
        }
    }
    /**
     * kind is the last parameter even though it is stored first; the three objects are stored as
     * given, without null or type checks.
     */
    public ActionRunnable( Object first, Object second, Object third, int i ) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
