package app.analytics3

import android.os.CountDownTimer

class TimerController : q1.c_2 {
    var timer: CountDownTimer? = null
    var onFinished: (() -> Unit)? = null

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Cancels the timer and clears onFinished, leaving RepeatingTimer nothing to invoke or
     * restart.
     */
    override fun e(owner: q1.k_2) {
        cancelTimer()
        onFinished = null
    }
}
