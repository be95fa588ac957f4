/*
 * Builds promotion-view and promotion-select analytics events for home banners and sends them
 * through analytics. Both track methods parse the banner's deep link into a Uri, read the
 * product_id, category and coupon_code query parameters, and take the currency from
 * platformCurrency(). They put each value into a fixed map and write the string "undefined"
 * wherever a value is missing. The four overridden accessors give AnalyticsDataSource the injected
 * stores. HotDealErrorCallback uses analytics and the stores directly through this object.
 */
package jr

import android.net.Uri
import com.talnenor.universal.domain.model.HomeBanner
import app.analytics.events2.AnalyticsDataSource
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import analytics2.AnalyticTracker
import app.event.SelectCarousel
import app.event.ViewCarouselEvent

class BannerAnalyticsTracker(
    val analytics: AnalyticTracker,
    override val userManager: UserStore,
    override val dispositionManager: OrderTimingStore,
    override val marketConfigManager: MarketConfigStore,
    override val customerStatusManager: CustomerStatusStore,
) : AnalyticsDataSource {

    /**
     * Each accessor returns the constructor-injected store as is, so the interface and direct
     * property access reach the same instance.
     */
    override fun session() = userManager

    override fun marketConfigSource() = marketConfigManager

    override fun dispositionSource() = dispositionManager

    override fun customerHistory(): CustomerStatusStore {
        return customerStatusManager
    }

    // Falls back to the whole link when it has no product_id parameter
    fun getProductId(deepLinkUri: Uri): String? {
        return deepLinkUri.getQueryParameter("product_id") ?: deepLinkUri.toString().ifEmpty {
            null
        }
    }


    /**
     * Sends view_promotion for the banner at position, which becomes the slot suffix, so position
     * 2 yields creative_slot "hero_banner_2"; promotion_id, promotion_name, item_name and item_id
     * all carry the same getProductId value.
     */
    fun trackViewPromotion(banner: HomeBanner, position: Int) {
        val deepLinkUri = Uri.parse(banner.deepLink)
        val categoryId = deepLinkUri.getQueryParameter("category")
        val couponCode = deepLinkUri.getQueryParameter("coupon_code")
        val currency = platformCurrency()
        val productId = getProductId(deepLinkUri)
        val promotionId = getProductId(deepLinkUri)
        analytics.track(
            ViewCarouselEvent(
                hashMapOf(
                    "event_name" to "view_promotion",
                    "promotion_id" to (promotionId ?: "undefined"),
                    "promotion_name" to (promotionId ?: "undefined"),
                    "creative_name" to "hero_banner",
                    "creative_slot" to "hero_banner_$position",
                    "items" to listOf(
                        hashMapOf(
                            "item_name" to (productId ?: "undefined"),
                            "price" to "undefined",
                            "item_id" to (productId ?: "undefined"),
                            "quantity" to "undefined",
                            "currency" to (currency ?: "undefined"),
                            "item_category" to (categoryId ?: "undefined"),
                            "item_variant" to "undefined",
                            "coupon" to (couponCode ?: "undefined"),
                        )
                    )
                )
            )
        )
    }

    var lastBannerPosition = -1
    var lastSlotPosition = -1

    /**
     * Sends select_promotion with the same fields and slot naming as trackViewPromotion, wrapped
     * in SelectCarousel, plus a discount entry that is always "undefined".
     */
    fun trackSelectPromotion(banner: HomeBanner, position: Int) {
        val deepLinkUri = Uri.parse(banner.deepLink)
        val categoryId = deepLinkUri.getQueryParameter("category")
        val couponCode = deepLinkUri.getQueryParameter("coupon_code")
        val currency = platformCurrency()
        val productId = getProductId(deepLinkUri)
        val promotionId = getProductId(deepLinkUri)
        analytics.track(
            SelectCarousel(
                hashMapOf(
                    "event_name" to "select_promotion",
                    "promotion_id" to (promotionId ?: "undefined"),
                    "promotion_name" to (promotionId ?: "undefined"),
                    "creative_name" to "hero_banner",
                    "creative_slot" to "hero_banner_$position",
                    "items" to listOf(
                        hashMapOf(
                            "item_name" to (productId ?: "undefined"),
                            "price" to "undefined",
                            "item_id" to (productId ?: "undefined"),
                            "quantity" to "undefined",
                            "currency" to (currency ?: "undefined"),
                            "item_category" to (categoryId ?: "undefined"),
                            "item_variant" to "undefined",
                            "coupon" to (couponCode ?: "undefined"),
                            "discount" to "undefined"
                        )
                    )
                )
            )
        )
    }
}
