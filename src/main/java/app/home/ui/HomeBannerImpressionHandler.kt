package app.home.ui

import com.talnenor.universal.domain.model.HomeBanner
import com.talnenor.universal.feature.home.HomeFragment

/**
 * Handles banner view impression events.
 *
 * Tracks when a banner becomes visible in the carousel.
 */
class HomeBannerImpressionHandler(
    private val fragment: HomeFragment,
) : (HomeBanner, Int) -> Unit {

    override fun invoke(banner: HomeBanner, index: Int): Unit = with(fragment) {
        // The tracked index is one more than the given index; for example, 0 is reported as 1.
        homeViewModel.analyticInteractor.trackViewPromotion(banner, position = index.inc())
    }
}
