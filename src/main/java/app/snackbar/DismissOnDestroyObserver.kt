/*
 * Builds a lifecycle observer that, on ON_DESTROY, dismisses the holder's snackbar only when it is
 * shown or queued.
 */
package app.snackbar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

fun DismissOnDestroyObserver(holder: NotificationSnackbarHolder) = object : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (holder.snackbar?.isShownOrQueued == true) {
            holder.snackbar?.dismiss()
        }
    }
}
