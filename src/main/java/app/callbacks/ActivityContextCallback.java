/*
 * Forwards a context-attached notification to a static hook chosen by kind: 0 calls
 * ComponentActivity.s, and any other value casts the activity to FragmentActivity and calls
 * FragmentActivity.w.
 */
package app.callbacks;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

public final class ActivityContextCallback implements contextaware.ContextAttachListener {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityContextCallback(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void attachContext(Context context) {
        switch (kind) {
            case 0:
                ComponentActivity.s(activity, context);
                return;
            default:
                FragmentActivity.w((FragmentActivity) activity, context);
        }
    }
}
