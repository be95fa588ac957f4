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
 * values may be null, and the builders put them into event maps unchanged. Every lookup has a
 * default read from the four stores.
 */
interface AnalyticsDataSource {
    /*
     * The four stores, under two names each: an implementation gives either the properties or the
     * source functions, and each side defaults to the other.
     */
    val userManager: UserStore get() = session()
    val dispositionManager: OrderTimingStore get() = dispositionSource()
    val marketConfigManager: MarketConfigStore get() = marketConfigSource()
    val customerStatusManager: CustomerStatusStore get() = customerHistory()

    fun platformCurrency(): String? = marketConfigSource().currency
    fun storeId(): String? = dispositionSource().get()?.store?.storeId
    fun storeCity(): String? = dispositionSource().get()?.store?.address?.city
    fun storeState(): String? = dispositionSource().get()?.store?.address?.state
    fun storeRegion(): String? = dispositionSource().get()?.store?.address?.region

    /**
     * "delivery" or "collection" for the chosen disposition, null when none is chosen.
     */
    fun occasion(): String? = deliveryType()
    fun storeName(): String? = dispositionSource().get()?.store?.name
    fun marketConfigSource(): MarketConfigStore = marketConfigManager
    fun dispositionSource(): OrderTimingStore = dispositionManager
    fun session(): UserStore = userManager
    fun customerHistory(): CustomerStatusStore = customerStatusManager

    /**
     * A pizza line's size (the part of its product cart id after "<crust>-"), null for other lines.
     */
    fun itemVariant(item: CartItem): String? = buildCartItemEvent(item, item.quantity)["Size"] as? String

    /**
     * A deal line reports its deal id, any other line its own id.
     */
    fun itemId(item: CartItem): String? = item.cartItemId
    fun productId(menuItem: MenuItem?): String? = menuItem.productId()
    fun buildItemEvent(
        menuItem: MenuItem?,
        offer: VariantOffer? = null,
        selected: ToppingOptionsSelected? = null,
        option: PizzaOption.ToppingOption? = null,
        overridePrice: BigDecimal? = null,
        deals: List<DealOptionUi>? = null
    ): HashMap<String, Any?> = buildItemParams(this, menuItem, offer, selected, option, overridePrice, deals)

    /**
     * The list may contain null entries, and the one offer applies to every entry.
     */
    fun buildMenuItemEvents(
        menuItems: List<MenuItem?>,
        offer: VariantOffer? = null
    ): List<HashMap<String, Any?>> = buildMenuItemParams(this, menuItems, offer)
}
