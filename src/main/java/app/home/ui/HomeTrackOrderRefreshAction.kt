package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

/**
 * Action to reload deals data.
 */
class HomeTrackOrderRefreshAction(private val fragment: HomeFragment) : () -> Unit {

    /**
     * Delegates to dealService.loadDeals on every call.
     */
    override fun invoke() = with(fragment) {
        dealService.loadDeals()
    }
}
