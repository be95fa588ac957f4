/*
 * Holds a timer and its finish callback. When the observed lifecycle is destroyed, it cancels the
 * timer and clears both.
 */
package app.analytics3

import android.os.CountDownTimer

class TimerController : androidx.lifecycle.DefaultLifecycleObserver {
    var timer: CountDownTimer? = null
    var onFinished: (() -> Unit)? = null

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
        cancelTimer()
        onFinished = null
    }
}
