package app.home.ui

import app.analytics.events2.CtaBuilder
import app.analytics.events2.isLoggedIn
import app.analytics.events2.userId
import com.talnenor.universal.feature.home.HomeFragment

/**
 * Action to open the track order screen.
 */
class HomeTrackOrderRefreshAction(private val fragment: HomeFragment) : () -> Unit {

    /**
     * Tracks the tap, then delegates to the home navigator on every call.
     */
    override fun invoke(): Unit = with(fragment) {
        analyticsHelper.tracker.track(
            CtaBuilder("home_order", "track your order", isLoggedIn = analyticsHelper.isLoggedIn(), userId = analyticsHelper.userId()).build()
        )
        coordinator.navigateToTrackOrder()
    }
}
