package com.talnenor.universal.widget.notificationsnackbar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import snackbar.SnackBarHolder

/**
 * Dismisses the holder's snackbar, if it is shown, when the lifecycle owner is destroyed.
 */
class NotificationSnackBarLifecycleObserver(private val holder: SnackBarHolder) : LifecycleObserver {

    /**
     * Runs only once this observer is added to a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // A null snackBar compares as not shown, so nothing is dismissed.
        if (holder.snackBar?.isShown == true) {
            holder.snackBar?.dismiss()
        }
    }
}
