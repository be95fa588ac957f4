package com.talnenor.universal.helper

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Bộ đếm delay giữa 2 lần rotate — tự cancel khi lifecycle destroy,
 * không bao giờ fire callback sau khi Fragment bị pop khỏi back stack.
 */
class AutoRotateHeroBannersHelper : DefaultLifecycleObserver {

    var onRotate: (() -> Unit)? = null
    private var timer: CountDownTimer? = null

    /**
     * Clearing onRotate means no pending code can call back into a destroyed Fragment.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        cancel()
        onRotate = null
    }

    /**
     * Can be called repeatedly; does nothing when no timer is set.
     */
    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
