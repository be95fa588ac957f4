package app.home.ui

import com.talnenor.universal.domain.model.HomeBanner
import com.talnenor.universal.feature.home.HomeFragment

/**
 * Handles banner click events.
 *
 * Sets the deal code and tracks the promotion click for analytics.
 */
class HomeBannerClickHandler(
    private val fragment: HomeFragment,
    private val homeBanners: List<HomeBanner>,
) : (HomeBanner) -> Unit {

    /**
     * The tracked index is one-based from the position in homeBanners. A banner missing from the
     * list has indexOf -1, so 0 is reported.
     */
    override fun invoke(banner: HomeBanner): Unit = with(fragment) {
        homeViewModel.showDealCode(banner.deepLink)
        homeViewModel.analyticInteractor.trackSelectPromotion(
            banner,
            position = homeBanners.indexOf(banner).inc()
        )
    }
}
