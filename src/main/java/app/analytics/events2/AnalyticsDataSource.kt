package app.analytics.events2

import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import app.ui.model.DealOptionUi
import com.talnenor.universal.domain.model.CartItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import java.math.BigDecimal

/**
 * Supplies the store, session and item lookups read by the event builders in AnalyticsProps. Most
 * values may be null, and the builders put them into event maps unchanged.
 */
interface AnalyticsDataSource {
    fun platformCurrency(): String?
    fun storeId(): String?
    fun storeCity(): String?
    fun storeState(): String?
    fun storeRegion(): String?
    fun occasion(): String?
    fun storeName(): String?
    fun marketConfigSource(): MarketConfigStore
    fun dispositionSource(): OrderTimingStore
    fun session(): UserStore
    fun customerHistory(): CustomerStatusStore
    fun itemVariant(item: CartItem): String?
    fun itemId(item: CartItem): String?
    fun productId(menuItem: MenuItem?): String?
    fun buildItemEvent(
        menuItem: MenuItem?,
        offer: VariantOffer? = null,
        selected: ToppingOptionsSelected? = null,
        option: PizzaOption.ToppingOption? = null,
        overridePrice: BigDecimal? = null,
        deals: List<DealOptionUi>? = null
    ): HashMap<String, Any?>

    /**
     * The list may contain null entries, and the one offer applies to every entry.
     */
    fun buildMenuItemEvents(
        menuItems: List<MenuItem?>,
        offer: VariantOffer? = null
    ): List<HashMap<String, Any?>>
}
