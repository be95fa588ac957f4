/*
 * Each run call picks one action by kind and reads its three slots as that action's arguments, so
 * the creator must place objects of the right types in the right order. Kinds 0 and 1 perform a
 * task target taken from a CallbackHolder, and several kinds only forward the slots to library
 * helpers. Others deliver a response or a notification action to a listener, record an install
 * event once per application id in SharedPreferences, initialise SDK logging under a shared lock,
 * fetch campaigns and then release a latch, or dispatch a parsed push payload.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.appboy.events.FeedUpdatedEvent;
import com.appboy.ui.AppboyXamarinFormsFeedFragment;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import app.dialog.BackgroundSyncManager;
import app.dialog.CampaignHandler;
import app.dialog.PelroTroController;
import app.dialog.PelroTroControllerProvider;
import fensatix.FensaTixTracker;
import debug.DebugFlags;
import installs.InstallEventLogger;
import installs.PingTracker;
import kotlin.jvm.internal.Intrinsics;
import listeners.EventListener2;
import logging.LogSource;
import model.ResponseModel;
import notifications.NotificationHandler;
import params.EmptyParams;
import payload.ParsedPayload;
import push.display.PushDispatcher;
import push.display.PushHandler;
import responses.ResponseHolder;
import sdk.SdkInstance;
import sdklog.Logger;
import sdklog.SdkLogger;
import sdklog.SdkLogger$ErrorMessage;
import sdklog.SdkLogger$SourceMessage;
import tasks.TaskHandle;

// Runs one of several deferred actions; "kind" selects the action and the three arguments are interpreted per kind.
public final class TaskRunnable implements Runnable {
    /**
     * Values 0 through 10 have their own cases; every other value falls through to push dispatch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind comes last in the argument list although it is the first field.
     */
    public  TaskRunnable(Object obj, Object obj2, Object obj3, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // The target is read from the holder first, then begin is called on the handle, and
            // only then does the target perform.
            case 0:
                CallbackHolder callbackHolder = (CallbackHolder) this.first;
                TaskHandle taskHandle = (TaskHandle) this.second;
                ListHolder listHolder = (ListHolder) this.third;
                Tasks.TaskInfo taskInfo = callbackHolder.taskTarget;
                taskHandle.begin();
                ArrayList list = listHolder.items;
                taskInfo.perform();
                return;
            case 1:
                ((CallbackHolder) this.first).taskTarget.perform();
                return;
            case 2:
                // Passes the fragment, event and list view unchanged to the static
                // AppboyXamarinFormsFeedFragment.b.
                AppboyXamarinFormsFeedFragment.b((AppboyXamarinFormsFeedFragment) this.first, (FeedUpdatedEvent) this.second, (ListView) this.third);
                return;
            case 3:
                ResponseHolder responseHolder = (ResponseHolder) this.first;
                String str = (String) this.second;
                ResponseModel responseModel = (ResponseModel) this.third;
                Intrinsics.checkNotNullParameter(responseHolder, "this$0");
                Intrinsics.checkNotNullParameter(str, "$id");
                Intrinsics.checkNotNullParameter(responseModel, "$responseModel");
                // Delivers the id and model on whatever thread runs this task.
                responseHolder.listener.onResponse(str, responseModel);
                return;
            case 4:
                JSONObject jSONObject = (JSONObject) this.first;
                NotificationHandler notificationHandler = (NotificationHandler) this.second;
                String str2 = (String) this.third;
                Intrinsics.checkNotNullParameter(jSONObject, "$json");
                Intrinsics.checkNotNullParameter(notificationHandler, "this$0");
                // optJSONObject returns null when payload is absent or not an object, so the
                // listener may receive a null payload.
                JSONObject optJSONObject = jSONObject.optJSONObject("payload");
                final Activity activity = notificationHandler.activityReference.get();
                // The action is delivered only when the action string is present, the activity
                // reference still resolves and the controller has a listener; otherwise nothing
                // happens.
                if (str2 != null && activity != null) {
                    final EventListener2 listener = notificationHandler.controller.getListener();
                    if (listener != null) {
                        listener.onAction(activity, str2, optJSONObject);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                Context context = (Context) this.first;
                String str4 = (String) this.second;
                String str5 = (String) this.third;
                PingTracker pingTracker = PingTracker.INSTANCE;
                // The whole ping step is skipped while FensaTixTracker reports PingTracker as
                // tracked.
                if (FensaTixTracker.isTracked(PingTracker.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(context, "$context");
                    // The second slot names the preferences file, opened with mode 0, which is
                    // MODE_PRIVATE; the key is the application id followed by pingForOnDevice, so
                    // id abc gives abcpingForOnDevice.
                    SharedPreferences sharedPreferences = context.getSharedPreferences(str4, 0);
                    String key = Intrinsics.stringPlus(str5, "pingForOnDevice");
                    // A stored value of 0 means no ping has been recorded yet; once the current
                    // time is written, later runs for the same id return here.
                    if (sharedPreferences.getLong(key, 0L) == 0) {
                        InstallEventLogger installEventLogger = InstallEventLogger.INSTANCE;
                        if (!FensaTixTracker.isTracked(InstallEventLogger.class)) {
                            try {
                                Intrinsics.checkNotNullParameter(str5, "applicationId");
                                installEventLogger.logEvent(InstallEventLogger.EventType.MOBILE_APP_INSTALL, str5, EmptyParams.INSTANCE);
                            } catch (Throwable th) {
                                // A logging failure is reported, but the timestamp below is still
                                // written, so the install event is not retried.
                                FensaTixTracker.reportThrowable(th, InstallEventLogger.class);
                            }
                        }
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putLong(key, System.currentTimeMillis());
                        // apply commits the change to memory at once and writes it to disk in the
                        // background.
                        edit.apply();
                        return;
                    }
                    return;
                } catch (Throwable th2) {
                    // Any failure in the preferences step is reported against PingTracker and not
                    // rethrown.
                    FensaTixTracker.reportThrowable(th2, PingTracker.class);
                    return;
                }
            case 6:
                // Kinds 6 to 8 pass their three slots unchanged to static single-letter helpers of
                // the performance-monitoring classes.
                SessionManager.a((SessionManager) this.first, (Context) this.second, (PerfSession) this.third);
                return;
            case 7:
                GaugeManager.a((GaugeManager) this.first, (String) this.second, (ApplicationProcessState) this.third);
                return;
            case 8:
                TransportManager.a((TransportManager) this.first, (GaugeMetric) this.second, (ApplicationProcessState) this.third);
                return;
            case 9:
                SdkInstance sdkInstance = (SdkInstance) this.first;
                LogSource logSource = (LogSource) this.second;
                Context context2 = (Context) this.third;
                SdkLogger sdkLogger = SdkLogger.INSTANCE;
                Intrinsics.checkNotNullParameter(sdkInstance, "$sdkInstance");
                Intrinsics.checkNotNullParameter(logSource, "$remoteLogSource");
                Intrinsics.checkNotNullParameter(context2, "$context");
                try {
                    // Holding SdkLogger.LOCK serialises this initialisation with other code that
                    // locks it; sources other than SDK_DEBUGGER and REMOTE_CONFIG are only logged.
                    synchronized (SdkLogger.LOCK) {
                        Logger.log(sdkInstance.logger, 0, null, null, new SdkLogger$SourceMessage(logSource), 7);
                        switch (logSource) {
                            case SDK_DEBUGGER:
                                SdkLogger.INSTANCE.initFromSdkDebugger(context2, sdkInstance);
                                break;
                            case REMOTE_CONFIG:
                                SdkLogger.INSTANCE.initFromRemoteConfig(context2, sdkInstance);
                                break;
                            default:
                                break;
                        }
                    }
                    return;
                } catch (Throwable th3) {
                    // Failures are logged at level 1 on the instance's own logger and not
                    // rethrown.
                    Logger.log(sdkInstance.logger, 1, th3, null, SdkLogger$ErrorMessage.INSTANCE, 4);
                    return;
                }
            case 10:
                SdkInstance sdkInstance2 = (SdkInstance) this.first;
                Context context3 = (Context) this.second;
                CountDownLatch countDownLatch = (CountDownLatch) this.third;
                BackgroundSyncManager backgroundSyncManager = BackgroundSyncManager.instance;
                Intrinsics.checkNotNullParameter(sdkInstance2, "$instance");
                Intrinsics.checkNotNullParameter(context3, "$context");
                Intrinsics.checkNotNullParameter(countDownLatch, "$countDownLatch");
                // In test mode the campaign fetch is skipped, yet the latch is still counted down,
                // so a thread waiting on it is released.
                if (!DebugFlags.isTestMode) {
                    PelroTroController controller = PelroTroControllerProvider.instance.getController(sdkInstance2);
                    new CampaignHandler(controller.sdkInstance).fetchAndShowCampaigns(context3, false);
                }
                countDownLatch.countDown();
                return;
            default:
                // The default kind dispatches the parsed payload through the handler's SDK
                // instance.
                Context context4 = (Context) this.first;
                PushHandler pushHandler = (PushHandler) this.second;
                ParsedPayload parsedPayload = (ParsedPayload) this.third;
                Intrinsics.checkNotNullParameter(context4, "$context");
                Intrinsics.checkNotNullParameter(pushHandler, "this$0");
                Intrinsics.checkNotNullParameter(parsedPayload, "$payload");
                PushDispatcher.dispatch(context4, pushHandler.instance, parsedPayload);
                return;
        }
    }
}
