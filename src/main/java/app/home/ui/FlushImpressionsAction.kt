package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

/**
 * Action run when the carousel stops scrolling: stops the banner auto-rotation timer.
 */
class FlushImpressionsAction(private val fragment: HomeFragment) : () -> Unit {

    /**
     * Delegates to the fragment's impression tracker (the timer) on every call.
     */
    override fun invoke(): Unit = with(fragment) {
        impressionTracker.cancelTimer()
    }
}
