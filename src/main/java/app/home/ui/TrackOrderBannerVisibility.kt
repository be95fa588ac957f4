package app.home.ui

import app.support.setVisibleOrGone
import com.talnenor.universal.feature.home.HomeFragment

/**
 * Observer for track order banner visibility.
 *
 * Shows/hides the track order banner.
 */
class TrackOrderBannerVisibility(
    private val fragment: HomeFragment,
) : (Boolean) -> Unit {

    /**
     * False uses gone rather than invisible, so the banner takes no space.
     */
    override fun invoke(isVisible: Boolean): Unit = with(fragment) {
        binding.includeTrackOrderBanner.root.setVisibleOrGone(isVisible)
    }
}
