/*
 * Keeps a stack of back-press callbacks and sends each back press to the most recently added
 * enabled one, running the fallback when none is enabled. On T and later it also mirrors whether
 * any callback is enabled into registering or unregistering a single platform
 * OnBackInvokedCallback with dispatcher. Callbacks report enable changes through enabledConsumer,
 * which re-runs updateBackInvokedCallback. Lifecycle-bound callbacks enter the stack at ON_START,
 * leave at ON_STOP and are detached for good at ON_DESTROY.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import compat.VersionCheck;

import java.util.ArrayDeque;
import java.util.Iterator;

import androidx.lifecycle.LifecycleOwner;

public final class BackNavigationDispatcher {
    /**
     * Set only on T and later; each added callback gets it, so its enable changes trigger a fresh
     * registration check.
     */
    public ResultConsumer enabledConsumer;
    public OnBackInvokedCallback backCallback;
    /**
     * The newest callback sits at the tail, and both walks below start from the tail.
     */
    public final ArrayDeque<OnBackPressedCallback> callbacks = new ArrayDeque<>();
    public final Runnable fallback;
    /**
     * True while backCallback is registered with dispatcher, which keeps register and unregister
     * calls paired.
     */
    public boolean registered = false;
    /**
     * Assigned outside this class; while it is null, updateBackInvokedCallback computes the
     * enabled state but registers nothing.
     */
    public OnBackInvokedDispatcher dispatcher;

    public BackNavigationDispatcher(Runnable fallback) {
        this.fallback = fallback;
        // The back-invoked callback is only used on T and above
        if (VersionCheck.isAtLeastT()) {
            this.enabledConsumer = new ResultConsumer(this, 0);
            this.backCallback = Api33Impl.toCallback(new TaskRunner(this, 0));
        }
    }

    @SuppressLint("LambdaLast")
    public final void addCallbackWithLifecycle(LifecycleOwner owner, OnBackPressedCallback callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            // Ignore if the Lifecycle is DESTROYED
            return;
        }
        // The observer is added in the LifecycleCancellable constructor, and a lifecycle that has
        // already started replays ON_START to new observers, so the callback then joins the stack
        // at once.
        callback.addCancellable(new LifecycleCancellable(lifecycle, callback));
        if (VersionCheck.isAtLeastT()) {
            updateBackInvokedCallback();
            callback.setIsEnabledConsumer(enabledConsumer);
        }
    }

    public final Cancellable addCallback(OnBackPressedCallback callback) {
        callbacks.add(callback);
        RemovableCallback cancellable = new RemovableCallback(callback);
        callback.addCancellable(cancellable);
        if (VersionCheck.isAtLeastT()) {
            updateBackInvokedCallback();
            callback.setIsEnabledConsumer(enabledConsumer);
        }
        return cancellable;
    }

    public final void onBackPressed() {
        // Only the first enabled callback from the newest end runs; e.g. with A then B added and B
        // disabled, A handles the press.
        Iterator<OnBackPressedCallback> descendingIterator = callbacks.descendingIterator();
        while (descendingIterator.hasNext()) {
            OnBackPressedCallback callback = descendingIterator.next();
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return;
            }
        }
        if (fallback != null) {
            fallback.run();
        }
    }

    public final void updateBackInvokedCallback() {
        boolean shouldBeEnabled = false;
        Iterator<OnBackPressedCallback> descendingIterator = callbacks.descendingIterator();
        while (descendingIterator.hasNext()) {
            OnBackPressedCallback callback = descendingIterator.next();
            if (callback.isEnabled()) {
                shouldBeEnabled = true;
                break;
            }
        }
        if (dispatcher != null) {
            // Priority 0 is the platform's default priority; when the enabled state already
            // matches registered, neither call is made.
            if (shouldBeEnabled && !registered) {
                Api33Impl.registerCallback(dispatcher, 0, backCallback);
                registered = true;
            } else if (!shouldBeEnabled && registered) {
                Api33Impl.unregisterCallback(dispatcher, backCallback);
                registered = false;
            }
        }
    }

    public final class RemovableCallback implements Cancellable {
        public final OnBackPressedCallback callback;

        public RemovableCallback(OnBackPressedCallback onBackPressedCallback) {
            this.callback = onBackPressedCallback;
        }

        @Override
        public final void cancel() {
            // The callback leaves the stack before the recheck, so it no longer counts as enabled
            // and the platform callback can be unregistered.
            callbacks.remove(callback);
            callback.removeCancellable(this);
            if (VersionCheck.isAtLeastT()) {
                callback.setIsEnabledConsumer(null);
                BackNavigationDispatcher.this.updateBackInvokedCallback();
            }
        }
    }

    public final class LifecycleCancellable implements LifecycleEventObserver, Cancellable {
        /**
         * Holds the stack entry's cancellable from ON_START; ON_STOP cancels that entry, and
         * cancel() cancels it again and clears it if it is still set.
         */
        public RemovableCallback enabledCancellable;
        public final Lifecycle lifecycle;
        public final OnBackPressedCallback callback;

        public LifecycleCancellable(Lifecycle lifecycle, OnBackPressedCallback onBackPressedCallback) {
            this.lifecycle = lifecycle;
            this.callback = onBackPressedCallback;
            lifecycle.addObserver(this);
        }

        @Override
        public final void cancel() {
            // Lifecycle events stop first, so a later ON_START cannot put the callback back.
            lifecycle.removeObserver(this);
            callback.removeCancellable(this);
            RemovableCallback cancellable = enabledCancellable;
            if (cancellable != null) {
                cancellable.cancel();
                enabledCancellable = null;
            }
        }

        @Override
        public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                this.enabledCancellable = (RemovableCallback) addCallback(this.callback);
            }
            else if (event == Lifecycle.Event.ON_STOP) {
                RemovableCallback cancellable = this.enabledCancellable;
                if (cancellable != null) {
                    cancellable.cancel();
                }
            }
            else if (event == Lifecycle.Event.ON_DESTROY) {
                this.cancel();
            }
        }
    }

    public static final class Api33Impl {

        public static OnBackInvokedCallback toCallback(Runnable onBackInvoked) {
            // Adapts the Runnable to the platform's single-method callback.
            return onBackInvoked::run;
        }

        public static void registerCallback(Object dispatcher, int priority, Object callback) {
            ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(
                    priority, (OnBackInvokedCallback) callback);
        }

        public static void unregisterCallback(Object dispatcher, Object callback) {
            ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(
                    (OnBackInvokedCallback) callback);
        }
    }
}
