/*
 * Makes the home banner carousel visible and hands it the banner list with click, impression and
 * timer-stop handlers, all bound to the fragment.
 */
package app.home.ui

import com.talnenor.universal.domain.model.HomeBanner
import com.talnenor.universal.feature.home.HomeFragment
import app.support.setVisible

internal class HomeCarouselBinding(
    private val fragment: HomeFragment
) : (List<HomeBanner>) -> Unit {

    override fun invoke(p1: List<HomeBanner>) {
        fragment.binding.homeViewPagerContainer.setVisible()
        // The click handler is built with the same list given to setData, so each call pairs the
        // handler with the list it was shown with.
        fragment.binding.homeViewPagerContainer.setData(
            p1,
            HomeBannerClickHandler(fragment, p1),
            HomeBannerImpressionHandler(fragment),
            StopCarouselTimerAction(fragment)
        )
    }
}
