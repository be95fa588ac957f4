package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

/**
 * Action run when the user starts dragging the carousel: stops the banner auto-rotation timer,
 * which the home screen starts again when it resumes.
 */
class StopCarouselTimerAction(private val fragment: HomeFragment) : () -> Unit {

    /**
     * Delegates to the fragment's carousel timer on every call.
     */
    override fun invoke(): Unit = with(fragment) {
        carouselTimer.cancelTimer()
    }
}
