/*
 * Calls onTick on the main thread every delayMillis while running is true, following the observed
 * lifecycle. onResume posts the first tick after one delay, and each tick reschedules itself.
 * onPause drops pending posts. onDestroy discards the handler, after which no posts happen.
 */
package app.menu4

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger as Logger2

class LifecycleTicker : DefaultLifecycleObserver {

    var onTick: (() -> Unit)? = null

    var running = false

    var delayMillis = 0L

    val tickRunnable: Runnable = TickRunnable()

    var handler: Handler? = Handler(Looper.getMainLooper())

    private inner class TickRunnable : Runnable {
        override fun run() {
            onTick?.invoke()
            // With delayMillis at zero, rescheduling stops, so only the tick posted by onResume
            // runs. The same happens once running turns false.
            if (running && delayMillis != 0L) {
                handler?.postDelayed(tickRunnable, delayMillis)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (Logger2.level() > 0) Logger2.log("TAG - onPause ")
        handler?.removeCallbacks(tickRunnable)
        // Passing null clears every pending callback and message on this handler, not only the
        // tick.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (running) {
            handler?.postDelayed(tickRunnable, delayMillis)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        handler = null
    }
}
