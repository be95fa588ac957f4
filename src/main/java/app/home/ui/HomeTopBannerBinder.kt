package app.home.ui

import com.talnenor.universal.R
import com.talnenor.universal.domain.model.HomeBanner
import com.talnenor.universal.feature.home.HomeFragment
import config.RatioProvider
import app.support.loadImageCenterCrop
import app.support.setVisible

internal class HomeTopBannerBinder(
    private val fragment: HomeFragment
) : (HomeBanner) -> Unit {

    override fun invoke(p1: HomeBanner) {
        fragment.binding.imgHomeTopBanner.setVisible()
        // The settings value must implement RatioProvider, or this cast throws.
        fragment.binding.imgHomeTopBanner.setRatio((fragment.settingsService.value as RatioProvider).bannerRatio())

        val image = p1.image
        // A null or empty image shows the placeholder, with no impression tracked and no click
        // listener.
        if (image.isNullOrEmpty()) {
            fragment.binding.imgHomeTopBanner.setImageResource(R.drawable.img_placeholder)
        } else {
            // The impression is tracked only when a real image is loaded.
            fragment.homeViewModel.analyticInteractor.trackViewPromotion(p1, 1)
            fragment.binding.imgHomeTopBanner.loadImageCenterCrop(p1.image)
            fragment.binding.imgHomeTopBanner.setOnClickListener {
                fragment.handleTopBannerClick(p1)
            }
        }
    }
}
