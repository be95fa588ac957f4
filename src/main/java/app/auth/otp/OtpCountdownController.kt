/*
 * Runs one CountDownTimer at a time and reports whole seconds left through onTick, then calls
 * onFinish. The running flag shows whether a countdown is active.
 */
package app.auth.otp

import android.os.CountDownTimer

internal class OtpCountdownController : androidx.lifecycle.DefaultLifecycleObserver {
    private var timer: CountDownTimer? = null
    var onTick: ((Long) -> Unit)? = null
    var onFinish: (() -> Unit)? = null
    var running: Boolean = false

    fun startTimer(timeMs: Long) {
        running = false
        timer?.cancel()
        timer = null
        running = true
        // Ticks every 1000 ms, so a new start replaces any earlier countdown.
        timer = object : CountDownTimer(timeMs, 1000) {
            override fun onFinish() {
                onFinish?.invoke()
                // running stays true while onFinish runs and turns false only after it returns.
                running = false
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division turns 4999 ms left into 4.
                onTick?.invoke(millisUntilFinished / 1000)
            }
        }.start()
    }

    /**
     * This runs on lifecycle destroy only once the controller is added as an observer.
     */
    override fun onDestroy(lifecycleOwner: androidx.lifecycle.LifecycleOwner) {
        running = false
        timer?.cancel()
        timer = null
    }
}
