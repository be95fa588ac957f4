/*
 * Runs one of several small deferred actions, with kind choosing both the action and the type that
 * target is cast to. Kinds 0 to 8 each make one call or a short guarded sequence: menu and toolbar
 * updates, dismissing a tagged in-app dialog, invoking optional callbacks, processing a push token
 * or queueing a rich-push task. Every other kind invokes target as a no-argument Function0.
 * Instances hold only kind and target and keep no state between runs.
 */
package app.callbacks;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.q0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import actions.TaskAction;

import kotlin.jvm.functions.Function0;

import bundles.BundleFactory;

import com.emarsys.core.connection.ConnectivityChangeReceiver;
import com.talnenor.universal.widget.floatingtopmessage.FloatingTopMessageView;

import kotlin.Unit;

import holder.SessionHolder;

import inapp.InAppDialog;

import jobs.PushTask;

import push.PushHandler;

import richpush.RichPushHandler;

import sdk.SdkInstance;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 1:
                ((Toolbar) target).p();
                return;
            case 2:
                ((q0_2) target).a();
                return;
            case 3: {
                ConnectivityChangeReceiver receiver = (ConnectivityChangeReceiver) target;
                int receiverFlag = ConnectivityChangeReceiver.d;
                receiver.b.a();
                boolean online = receiver.b.b();
                receiver.a.a(online);
                return;
            }
            case 4: {
                // Only an InAppDialog found under this tag is dismissed; a missing fragment, or
                // one of another type, is left alone. target must be a FragmentActivity or the
                // cast throws.
                Fragment fragment = ((FragmentActivity) (Activity) target).getSupportFragmentManager().findFragmentByTag("MOBILE_ENGAGE_IAM_DIALOG_TAG");
                if (fragment instanceof InAppDialog) {
                    ((InAppDialog) fragment).dismiss();
                }
                return;
            }
            case 5: {
                SessionHolder holder = (SessionHolder) target;
                Function0<Unit> session = holder.callback;
                // A null callback is skipped without error.
                if (session != null) {
                    session.invoke();
                }
                return;
            }
            case 6: {
                Runnable runnable = (Runnable) target;
                // A null target is allowed and does nothing.
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 7: {
                PushHandler pushHandler = (PushHandler) target;
                // The token is read when run executes, so a token set after this task was built is
                // the one processed.
                pushHandler.processToken(pushHandler.token);
                return;
            }
            case 8: {
                RichPushHandler handler = (RichPushHandler) target;
                BundleFactory.prepare(handler.context);
                // Lazily creates the shared instance
                com.moengage.pushbase.internal.a_2 instance = com.moengage.pushbase.internal.a_2.b;
                if (instance == null) {
                    synchronized (com.moengage.pushbase.internal.a_2.class) {
                        // The field is read again under the class lock, so threads that race here
                        // store only one instance.
                        instance = com.moengage.pushbase.internal.a_2.b;
                        if (instance == null) {
                            instance = new com.moengage.pushbase.internal.a_2();
                        }
                        com.moengage.pushbase.internal.a_2.b = instance;
                    }
                }
                SdkInstance sdkInstance = instance.c(handler.context);
                // Without an SDK instance for the context nothing is submitted; otherwise a
                // PushTask wrapping a TaskAction of kind 20 goes to that instance's task handler.
                if (sdkInstance != null) {
                    sdkInstance.taskHandler.submit(new PushTask("MOE_RICH_PUSH_INTENT_ACTION_TASK", false, new TaskAction(sdkInstance, handler, 20)));
                }
                return;
            }
            default: {
                // Every kind from 9 upward arrives here; target must be a Function0, and it is
                // invoked with no arguments.
                Function0 action = (Function0) target;
                FloatingTopMessageView.Factory factory = FloatingTopMessageView.factory;
                action.invoke();
            }
        }
    }

    /**
     * Takes target first and kind second, the reverse of the field order.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
