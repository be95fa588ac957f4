package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

/**
 * Action to flush tracked impressions.
 */
class FlushImpressionsAction(private val fragment: HomeFragment) : () -> Unit {

    /**
     * Delegates to the fragment's impression tracker on every call.
     */
    override fun invoke(): Unit = with(fragment) {
        impressionTracker.cancelTimer()
    }
}
