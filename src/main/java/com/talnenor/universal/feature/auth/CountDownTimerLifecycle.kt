package com.talnenor.universal.feature.auth

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * CountDownTimer tự hủy khi lifecycle owner bị destroy.
 * [onTick] nhận tổng giây còn lại, [onFinish] được gọi khi hết giờ.
 */
class CountDownTimerLifecycle : DefaultLifecycleObserver {

    private var timer: CountDownTimer? = null
    var onTick: ((secondsLeft: Long) -> Unit)? = null
    var onFinish: (() -> Unit)? = null
    var isRunning = false
        private set

    /**
     * Stops without calling onFinish.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        isRunning = false
        timer?.cancel()
        timer = null
    }


    /**
     * Bắt đầu (hoặc khởi động lại) countdown.
     */
    fun start2(millisInFuture: Long) {
        // Any earlier timer is cancelled first, so only one countdown ever runs.
        isRunning = false
        timer?.cancel()
        timer = null
        isRunning = true
        timer = object : CountDownTimer(millisInFuture, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds, rounded down: 59_500 ms gives 59.
                onTick?.invoke(millisUntilFinished / 1_000L)
            }
            override fun onFinish() {
                // Runs before isRunning is cleared, so the callback still sees true.
                onFinish?.invoke()
                this@CountDownTimerLifecycle.isRunning = false
            }
        }.start()
    }
}
