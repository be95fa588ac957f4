/*
 * Runs one of many small deferred actions against a single target object, with the int kind
 * choosing both the action and the type that target is cast to. Kinds 0 to 19 each make one call
 * or a short sequence on their target. Every other kind shows a floating top message: it attaches
 * the view, restarts its dismiss timer and slides it into place. The only state shared between
 * instances is the static map of pending dismiss timers that this message branch reads and writes.
 */
package app.callbacks;

import app.dispatch.PendingState;
import app.dispatch.StateHolder;
import app.session.DebuggerViewModel;
import app.session.InitDebuggerErrorLog;
import app.session.InitDebuggerLog;
import app.social.LoginHelper;
import app.utils.ContextUtils;
import app.utils.DelayedAction;
import app.evaluator.InstanceRegistry;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.q0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.r_2;

import com.appboy.ui.AppboyXamarinFormsFeedFragment;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.facebook.login.DeviceAuthDialog;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.perf.transport.TransportManager;
import com.moengage.core.internal.exception.NetworkRequestDisabledException;
import com.talnenor.universal.feature.trackorder.TrackOrderFragment;
import com.talnenor.universal.widget.floatingtopmessage.FloatTopMessageContainer;
import com.talnenor.universal.widget.floatingtopmessage.FloatingTopMessageView;

import fensatix.FensaTixTracker;

import debugger2.DebuggerStatus;

import errors.ErrorCallback;

import events.Callback;
import events.EventHolder;

import format.Holder;

import geofence.GeofenceHandler;

import log.LogSettings;
import log.Logger2;

import logging.DebuggerLogConfig;

import push.PushHandler;

import runners.ActionRunner;

import scheduling.Dispatcher;

import storage.AttributeStore;

import tasks.Task;

import text.StringUtils;

import tracking.Tracker;

import trackorder.TrackOrderViewModel;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

public final class ActionRunnable implements Runnable {
    /**
     * Chooses the branch of run; only 0 to 19 have their own case, and every other value takes the
     * floating-message branch.
     */
    public final int kind;
    /**
     * Cast in run to the type its kind expects; a mismatched pair fails with ClassCastException
     * when run executes, not when the instance is built.
     */
    public final Object target;

    // The dismiss timer last posted for each message view, so that it can be removed again
    private static final Map<FloatingTopMessageView, WeakReference<Runnable>> pendingDismissals = new WeakHashMap<>();

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MarketConfigManager.runPending((MarketConfigManager) target);
                return;
            case 1:
                ((q0_2) target).c(false);
                return;
            case 2:
                ((androidx.emoji2.text.f_2.b_2) target).c();
                return;
            case 3: {
                r_2 owner = (r_2) target;
                r_2.b_2 companion = r_2.j;
                // ON_PAUSE is dispatched only while c is zero, which also sets d; ON_STOP needs b
                // to be zero and d to be set, so it can follow the pause in the same run or rely
                // on d set by an earlier run.
                if (owner.c == 0) {
                    owner.d = true;
                    owner.g.f(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.b == 0 && owner.d) {
                    owner.g.f(Lifecycle.Event.ON_STOP);
                    owner.e = true;
                }
                return;
            }
            case 4: {
                PendingState state = (PendingState) target;
                // Both monitors are held while clearing, state first and then buffer, so code
                // synchronizing on either one sees initialized and the flags change together.
                synchronized (state) {
                    state.initialized = false;
                    PendingState.Buffer buffer = state.buffer;
                    synchronized (buffer) {
                        // Every flag becomes false and needsSync is set, marking the cleared
                        // buffer for syncing.
                        Arrays.fill(buffer.flags, false);
                        buffer.needsSync = true;
                    }
                }
                return;
            }
            case 5:
                ((StateHolder) target).taskTarget.run();
                return;
            case 6:
                AppboyXamarinFormsFeedFragment.c((AppboyXamarinFormsFeedFragment) target);
                return;
            case 7:
                InAppMessageImmersiveBaseView.b((View) target);
                return;
            case 8: {
                EventHolder eventHolder = (EventHolder) target;
                eventHolder.listener.onEvent(Callback.INSTANCE);
                return;
            }
            case 9: {
                GeofenceHandler geofenceHandler = (GeofenceHandler) target;
                // Registers the handler's receiver on its context for the one action in this
                // filter; broadcasts with any other action do not reach it.
                geofenceHandler.context.registerReceiver(geofenceHandler.geofenceReceiver, new IntentFilter("com.emarsys.sdk.GEOFENCE_ACTION"));
                return;
            }
            case 10: {
                ErrorCallback errorCallback = (ErrorCallback) target;
                // A null callback makes this a no-op; otherwise it receives a new
                // IllegalArgumentException as an argument, and nothing is thrown here.
                if (errorCallback != null) {
                    errorCallback.onError(new IllegalArgumentException("No messageId found!"));
                }
                return;
            }
            case 11: {
                Tracker tracker = (Tracker) target;
                Tracker.Config config = Tracker.config;
                // Once FensaTixTracker reports Tracker as tracked, execute is skipped. A throw
                // from execute is reported rather than passed out of run.
                if (!FensaTixTracker.isTracked(Tracker.class)) {
                    try {
                        tracker.execute();
                    } catch (Throwable throwable) {
                        FensaTixTracker.reportThrowable(throwable, Tracker.class);
                    }
                }
                return;
            }
            case 12:
                LoginHelper.handle((LoginHelper) target);
                return;
            case 13: {
                DeviceAuthDialog dialog = (DeviceAuthDialog) target;
                DeviceAuthDialog.a_2 companion = DeviceAuthDialog.m;
                dialog.w();
                return;
            }
            case 14: {
                Dispatcher dispatcher = (Dispatcher) target;
                // The work is not done on this thread: a new Task of kind 9 built on the
                // dispatcher is queued to the dispatcher's own executor.
                dispatcher.executor.execute(new Task(dispatcher, 9));
                return;
            }
            case 15:
                FirebaseInstallations.b((FirebaseInstallations) target);
                return;
            case 16:
                TransportManager.b((TransportManager) target);
                return;
            case 17: {
                PushHandler pushHandler = (PushHandler) target;
                // The start entry is logged before the lock is taken.
                Logger2.log(pushHandler.sdkInstance.logger, 4, null, null, new PushHandler.StartLog(pushHandler), 6);
                synchronized (pushHandler) {
                    // processing is reset to false before any branch, so it ends false on every
                    // path.
                    pushHandler.processing.setValue(Boolean.FALSE);
                    AttributeStore store = InstanceRegistry.instance.getRemoteManager(pushHandler.context, pushHandler.sdkInstance);
                    String token = pushHandler.token;
                    boolean blank;
                    // A null token, or one that StringUtils.isBlank rejects, skips the checks
                    // below and goes straight to requestToken.
                    if (token != null && !StringUtils.isBlank(token)) {
                        blank = false;
                    } else {
                        blank = true;
                    }

                    if (!blank) {
                        // With a usable token, a disabled SDK or account ends run by throwing
                        // NetworkRequestDisabledException unchecked through sneakyThrow; neither
                        // register nor request happens then.
                        if (!store.isSdkEnabled() || !ContextUtils.isAccountEnabled(store.sdkStatus)) {
                            throw sneakyThrow(new NetworkRequestDisabledException("Account/SDK disabled."));
                        }

                        // A token the local store reports as new is registered and run returns; a
                        // known token falls through to requestToken.
                        if (store.localStore.isNewToken(token)) {
                            Logger2.log(pushHandler.sdkInstance.logger, 4, null, null, new PushHandler.TokenRegisteredLog(pushHandler), 6);
                            pushHandler.registerToken(token);
                            return;
                        }
                    }

                    Logger2.log(pushHandler.sdkInstance.logger, 4, null, null, new PushHandler.TokenRequestLog(pushHandler), 6);
                    pushHandler.requestToken();
                }
                return;
            }
            case 18: {
                DebuggerViewModel viewModel = (DebuggerViewModel) target;

                try {
                    Logger2.log(viewModel.sdkInstance.logger, 0, null, null, new InitDebuggerLog(viewModel), 7);
                    DebuggerLogConfig logConfig = viewModel.repository.localRepository.getDebuggerLogConfig();
                    long now = System.currentTimeMillis();
                    Holder holder = LogSettings.holder;
                    // Debugging counts as enabled only when logging is on and expiryTime is still
                    // ahead; e.g. expiryTime = now + 60000 posts ENABLED, while expiryTime = now
                    // or logging off hands an ActionRunner of kind 1 to the SDK's task handler.
                    if (logConfig.isLoggingEnabled && logConfig.expiryTime > now) {
                        viewModel.stateData.postValue(DebuggerStatus.ENABLED);
                    } else {
                        int instanceId = viewModel.instanceId;
                        viewModel.sdkInstance.taskHandler.execute(new ActionRunner(viewModel, instanceId, 1));
                    }

                    // These three posts happen on both paths, so observers get the config, log
                    // data and text whether or not debugging is enabled.
                    viewModel.dataLiveData.postValue(logConfig);
                    viewModel.logLiveData.postValue(viewModel.repository.localRepository.getLogData());
                    viewModel.textLiveData.postValue(viewModel.repository.localRepository.getLogText());
                } catch (Throwable throwable) {
                    Logger2.log(viewModel.sdkInstance.logger, 1, throwable, null, new InitDebuggerErrorLog(viewModel), 4);
                }
                return;
            }
            case 19: {
                TrackOrderFragment fragment = (TrackOrderFragment) target;
                ((TrackOrderViewModel) fragment.orderViewModel.getValue()).refresh();
                return;
            }
            default: {
                // Every kind outside 0 to 19 arrives here, so target must be a
                // FloatingTopMessageView.
                FloatingTopMessageView messageView = (FloatingTopMessageView) target;
                FloatingTopMessageView.Factory factory = FloatingTopMessageView.factory;
                ViewGroup decorView = messageView.decorView;
                // Without a decorView the view is not added, but the timer and the slide below
                // still run.
                if (decorView != null) {
                    decorView.addView(messageView);
                }

                // Cancels the dismiss posted by an earlier show of the same view, so showing again
                // restarts the countdown: shown at 0 ms and again at 2000 ms, it is dismissed at
                // 5000 ms instead of 3000 ms.
                WeakReference<Runnable> previousDismiss = pendingDismissals.get(messageView);
                if (previousDismiss != null) {
                    messageView.removeCallbacks(previousDismiss.get());
                }
                Runnable dismiss = new DelayedAction(messageView.dismissAction, 1);
                // The map holds views weakly and timers only through a WeakReference, so an entry
                // does not keep either the view or the runnable reachable on its own.
                pendingDismissals.put(messageView, new WeakReference<>(dismiss));
                messageView.postDelayed(dismiss, 3000L);

                FloatTopMessageContainer container = (FloatTopMessageContainer) messageView.binding.messageContainer;
                // Slides the container back into place unless it is already there
                if (container.getTranslationY() != 0.0F) {
                    // A running slide is cancelled first so two animators never drive translationY
                    // at the same time.
                    ValueAnimator previous = container.animator;
                    if (previous != null) {
                        previous.cancel();
                    }

                    ObjectAnimator animator = ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, new float[]{0.0F});
                    animator.setDuration(500L);
                    animator.setInterpolator(new OvershootInterpolator());
                    animator.start();
                    // Kept so that the next show can cancel this animation.
                    container.animator = animator;
                }
                return;
            }
        }
    }

    /**
     * Takes target first and kind second, the reverse of the field order.
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged and unchecked; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
