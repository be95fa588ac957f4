/*
 * Adapts the user, order-timing, market-config and customer-status stores into the
 * AnalyticsDataSource contract, and sends sign-in outcome events through one tracker. Both track
 * methods build a PurchaseEvent whose fields come from imported helper functions. Several
 * overrides simply route a contract name to one of those helpers, for example occasion to
 * deliveryType and storeId to storeCode. The item and menu-item builders pass this object as props
 * to shared builders, so they read the same stores and the same renamed hooks. Every value is read
 * when the method runs, so an event reflects the stores at tracking time.
 */
package app.login2

import analytics2.AnalyticTracker
import app.analytics.events2.AnalyticsDataSource
import app.analytics.events2.PurchaseEvent
import app.analytics.events2.birthday
import app.analytics.events2.buildItemParams
import app.analytics.events2.buildMenuItemParams
import app.analytics.events2.cartItemKey
import app.analytics.events2.customerType
import app.analytics.events2.deliveryType
import app.analytics.events2.languageCode
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.marketCurrency
import app.analytics.events2.marketingOptIn
import app.analytics.events2.productCartKey
import app.analytics.events2.productId
import app.analytics.events2.storeAddressLabel
import app.analytics.events2.storeCode
import app.analytics.events2.storeDisplayName
import app.analytics.events2.storeStreet
import app.analytics.events2.storeSuburb
import app.analytics.events2.userGender
import app.analytics.events2.userEmail
import app.analytics.events2.userFirstName
import app.analytics.events2.userId
import app.analytics.events2.userLastName
import app.analytics.events2.userPhoneNumber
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

class LoginAnalytics(
    val analytics: AnalyticTracker,
    override val userManager: UserStore,
    override val dispositionManager: OrderTimingStore,
    override val marketConfigManager: MarketConfigStore,
    override val customerStatusManager: CustomerStatusStore,
) : AnalyticsDataSource {
    /** The tracker under the names the OTP screen uses. */
    val tracker: AnalyticTracker get() = analytics
    /**
     * analytics, tracker and dataSource all return the same tracker instance, so tracking through
     * any of them reaches one destination.
     */
    val dataSource: AnalyticTracker get() = analytics

    /**
     * These accessors return the constructor stores, so the function and property forms of the
     * contract always give the same objects.
     */
    override fun session(): UserStore = userManager

    override fun dispositionSource(): OrderTimingStore = dispositionManager

    override fun marketConfigSource(): MarketConfigStore = marketConfigManager

    override fun customerHistory(): CustomerStatusStore = customerStatusManager

    /**
     * UserFetchHandler calls this after the user fetch succeeds. platformCountry is filled from
     * platformCurrency(), which returns marketCode(), while platformCurrency gets
     * marketCurrency().
     */
    fun trackSignInSuccess() {
        analytics.track(
            PurchaseEvent(
                eventName = "sign_in_success",
                occasion = occasion(),
                storeId = storeId(),
                userStatus = loginStatus(),
                platformCountry = platformCurrency(),
                firstName = userFirstName(),
                lastName = userLastName(),
                email = userEmail(),
                platformLanguage = languageCode(),
                platformCurrency = marketCurrency(),
                phone = userPhoneNumber(),
                gender = userGender(),
                customerId = userId(),
                isReceiveMarketing = marketingOptIn(),
                customerStatus = customerType(),
                birthday = birthday(),
            ).build(),
        )
    }

    /**
     * Sends the same fields as the success event under another name. UserFetchHandler calls it
     * when the user fetch fails, so the user fields come from whatever the store holds at that
     * moment.
     */
    fun trackSignInFailure() {
        analytics.track(
            PurchaseEvent(
                eventName = "sign_in_failure",
                occasion = occasion(),
                storeId = storeId(),
                userStatus = loginStatus(),
                platformCountry = platformCurrency(),
                firstName = userFirstName(),
                lastName = userLastName(),
                email = userEmail(),
                platformLanguage = languageCode(),
                platformCurrency = marketCurrency(),
                phone = userPhoneNumber(),
                gender = userGender(),
                customerId = userId(),
                isReceiveMarketing = marketingOptIn(),
                customerStatus = customerType(),
                birthday = birthday(),
            ).build(),
        )
    }

    /**
     * Cart items are identified by their cart key, and their variant by the product cart key, not
     * by a product id.
     */
    override fun itemId(item: CartItem): String = item.cartItemKey()

    override fun itemVariant(item: CartItem): String = item.productCartKey()

    /**
     * A null menuItem is passed on as the receiver, and the result may be null.
     */
    override fun productId(menuItem: MenuItem?): String? = menuItem.productId()

    override fun buildItemEvent(
        menuItem: MenuItem?,
        offer: VariantOffer?,
        selected: ToppingOptionsSelected?,
        option: PizzaOption.ToppingOption?,
        overridePrice: BigDecimal?,
        deals: List<DealOptionUi>?,
    ): HashMap<String, Any?> = buildItemParams(
        props = this,
        menuItem = menuItem,
        offer = offer,
        selected = selected,
        option = option,
        overridePrice = overridePrice,
        deals = deals,
    )

    override fun buildMenuItemEvents(menuItems: List<MenuItem?>, offer: VariantOffer?): List<HashMap<String, Any?>> = buildMenuItemParams(
        props = this,
        menuItems = menuItems,
        offer = offer,
    )

    override fun occasion(): String? = deliveryType()

    override fun platformCurrency(): String? = marketCode()

    override fun storeId(): String? = storeCode()

    /**
     * These store location hooks read other store properties than their names suggest: region
     * reads the street, city the address label and state the suburb.
     */
    override fun storeRegion(): String? = storeStreet()

    override fun storeName(): String? = storeDisplayName()

    override fun storeCity(): String? = storeAddressLabel()

    override fun storeState(): String? = storeSuburb()
}
