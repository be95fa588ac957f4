package com.talnenor.universal.feature.menu

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

/**
 * Handler định kỳ tự dừng khi lifecycle rời màn hình.
 * [onTick] được gọi mỗi lần tick (trên main thread), cách nhau [intervalMillis].
 */
class HandlerLifecycleAware() : DefaultLifecycleObserver {
    /**
     * Set to null in onDestroy, so later posts do nothing.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    var intervalMillis: Long = 0L
    var onTick: (() -> Unit)? = null
    /**
     * This is the wanted state; pausing leaves it unchanged so that onResume can resume ticking.
     */
    var running = false

    private val tickRunnable = object : Runnable {
        override fun run() {
            // chỉ lên lịch tick tiếp theo khi còn running và có interval
            onTick?.invoke()
            // With an interval of 0 the tick runs once and is not scheduled again.
            if (running && intervalMillis != 0L) {
                handler?.postDelayed(this, intervalMillis)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        handler = null
    }

    override fun onResume(owner: LifecycleOwner) {
        // Khi quay lại Fragment: nếu đang muốn chạy thì tiếp tục
        if (running) {
            // The first tick after coming back waits a full interval.
            handler?.postDelayed(tickRunnable, intervalMillis)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        Timber.d("TAG - onPause ")
        // Khi pause/rời Fragment: chỉ dừng tick, KHÔNG đổi cờ running
        handler?.removeCallbacks(tickRunnable)
        // This also drops anything else posted to this handler.
        handler?.removeCallbacksAndMessages(null)
    }
}
