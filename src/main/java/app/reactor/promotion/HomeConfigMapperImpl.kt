/*
 * Builds a HomeConfig from the stored order timing, the user's first name and the market config:
 * one top banner, a banner list paired from image and link lists, and a rewards flag.
 */
package app.reactor.promotion

import app.helpers.emptyIfNull
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import extensions.orDefault as orIf
import com.talnenor.universal.data.reactor.dto.HomeConfigDto
import com.talnenor.universal.domain.model.HomeBanner
import com.talnenor.universal.domain.model.HomeConfig
import com.talnenor.universal.domain.model.localisation.Disposition

class HomeConfigMapperImpl(
    private val dispositionManager: OrderTimingStore,
    private val marketConfigManager: MarketConfigStore,
    private val userManager: UserStore
) : HomeConfigMapper {
    override fun map(dto: HomeConfigDto): HomeConfig {
        // Falls back to Disposition.BothEmpty when the timing store holds no value.
        val disposition = dispositionManager.get() ?: Disposition.BothEmpty
        val welcome = userManager.getUser()?.name?.firstName

        val topBanner =
            HomeBanner(
                image = marketConfigManager.get()?.homepageTopBannerImage.emptyIfNull(),
                deepLink = marketConfigManager.get()?.homepageTopBannerUrl.emptyIfNull()
            )

        // Stays empty when the market config or its image list is null.
        var banners: List<HomeBanner> = emptyList()
        val images = marketConfigManager.get()?.homepageTopBannerImages
        if (images != null) {
            banners = mutableListOf<HomeBanner>().apply {
                val deeplinks = marketConfigManager.get()?.homepageTopBannerUrls.orEmpty()

                // zip pairs by index and stops at the shorter list, so three images and two links
                // give at most two banners, and a null link list gives none.
                images
                    .zip(deeplinks) { image, deeplink ->
                        val imageUrl = image.trim()
                        val deeplinkUrl = deeplink.trim()
                        // Images that are blank after trimming are skipped, while an empty link is
                        // kept.
                        if (imageUrl.isNotEmpty()) {
                            add(HomeBanner(imageUrl, deeplinkUrl))
                        }
                    }
            }
        }

        return HomeConfig(
            banner = topBanner,
            banners = banners,
            welcomeName = welcome,
            disposition = disposition,
            isShowHutRewards = marketConfigManager.get()?.hutRewardsEnable.orIf(false)
        )
    }
}
