/*
 * Waits 5000 ms, runs the controller's onFinished, then restarts controller.timer; the loop stops
 * once cancelTimer nulls it.
 */
package app.analytics3

import android.os.CountDownTimer

class RepeatingTimer(private val controller: TimerController) : CountDownTimer(5000L, 5000L) {
    override fun onTick(interval: Long) {}
    override fun onFinish() {
        controller.onFinished?.invoke()
        controller.timer?.start()
    }
}
