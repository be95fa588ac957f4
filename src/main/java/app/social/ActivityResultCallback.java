/*
 * Takes an activity result as a pair of result code and Intent and passes it, with the stored
 * request code, to a listener. A DefaultResultHandler stands in when no listener was given. After
 * delivery, the launcher in the shared holder is unregistered and the holder emptied.
 */
package app.social;

import android.content.Intent;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import app.core.ActivityResultListener;

import app.holder.ActivityLauncherHolder;

import app.result.ResultCallback;
import app.result.ResultLauncher;

final public class ActivityResultCallback implements ResultCallback {
    final public ActivityResultListener listener;
    final public int requestCode;
    final public ActivityLauncherHolder launcher;

    @Override final public void onResult(final Object value) {
        final Pair pair = (Pair) value;
        Intrinsics.checkNotNullParameter(ActivityResultCallback.this.launcher, "$launcher");
        ActivityResultListener listener;
        if ((listener = ActivityResultCallback.this.listener) == null) {
            listener = new DefaultResultHandler();
        }
        final ActivityResultListener activityResultListener = listener;
        // pair.first must be a non-null Number holding the result code, or the check throws;
        // pair.second is cast to Intent and may be null.
        final Object o = pair.first;
        Intrinsics.checkNotNullExpressionValue(o, "result.first");
        activityResultListener.onActivityResult(ActivityResultCallback.this.requestCode, ((Number) o).intValue(), (Intent) pair.second);
        ResultLauncher activityLauncher;
        // Unregistering and clearing the holder field happen together under the launcher's lock,
        // so after the first delivered result the holder no longer points at this launcher.
        if ((activityLauncher = (ResultLauncher) ActivityResultCallback.this.launcher.activityLauncher) != null) {
            synchronized (activityLauncher) {
                activityLauncher.unregister();
                ActivityResultCallback.this.launcher.activityLauncher = null;
            }
        }
    }

    public ActivityResultCallback(final ActivityResultListener listener, final int requestCode, final ActivityLauncherHolder launcher) {
        super();
        this.listener = listener;
        this.requestCode = requestCode;
        this.launcher = launcher;
    }
}
