/*
 * Shows the home top banner for one banner, applying a registered banner ratio, then either a
 * placeholder or the loaded image with a tracked promotion view and a click handler.
 */
package app.home.ui

import com.talnenor.universal.R
import com.talnenor.universal.domain.model.HomeBanner
import com.talnenor.universal.feature.home.HomeFragment
import config.RatioProvider
import org.koin.android.ext.android.getKoin
import app.support.loadImageCenterCrop
import app.support.setVisible

internal class HomeTopBannerBinder(
    private val fragment: HomeFragment
) : (HomeBanner) -> Unit {

    override fun invoke(p1: HomeBanner) {
        fragment.binding.imgHomeTopBanner.setVisible()
        // The market's banner ratio, when a RatioProvider is registered; otherwise the layout's
        // ratio stays.
        fragment.getKoin().getOrNull<RatioProvider>()?.let { fragment.binding.imgHomeTopBanner.setRatio(it.bannerRatio()) }

        val image = p1.image
        // A null or empty image shows the placeholder, tracks no promotion view and sets no new
        // click listener.
        if (image.isNullOrEmpty()) {
            fragment.binding.imgHomeTopBanner.setImageResource(R.drawable.img_placeholder)
        } else {
            // The promotion view is tracked only for banners that have an image.
            fragment.homeViewModel.analyticInteractor.trackViewPromotion(p1, 1)
            fragment.binding.imgHomeTopBanner.loadImageCenterCrop(p1.image)
            fragment.binding.imgHomeTopBanner.setOnClickListener {
                // The click handler is built on each click, with a one-item list holding only this
                // banner.
                HomeBannerClickHandler(fragment, listOf(p1)).invoke(p1)
            }
        }
    }
}
