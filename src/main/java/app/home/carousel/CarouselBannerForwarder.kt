/*
 * Passes a clicked banner on to the carousel view's onBannerClick handler, and does nothing when
 * that handler is null.
 */
package app.home.carousel

import com.talnenor.universal.domain.model.HomeBanner
import com.talnenor.universal.widget.homecarousel.HomeCarouselView

class CarouselBannerForwarder(private val carouselView: HomeCarouselView) : (HomeBanner) -> Unit {
    override fun invoke(banner: HomeBanner) {
        carouselView.onBannerClick?.invoke(banner)
    }
}
