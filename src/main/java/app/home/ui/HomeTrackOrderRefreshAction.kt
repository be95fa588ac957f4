package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

/**
 * Action to open the track order screen.
 */
class HomeTrackOrderRefreshAction(private val fragment: HomeFragment) : () -> Unit {

    /**
     * Delegates to the home navigator on every call.
     */
    override fun invoke(): Unit = with(fragment) {
        coordinator.navigateToTrackOrder()
    }
}
