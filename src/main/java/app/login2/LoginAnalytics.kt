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
import app.analytics.events2.productSku
import app.analytics.events2.storeAddressLabel
import app.analytics.events2.storeCode
import app.analytics.events2.storeDisplayName
import app.analytics.events2.storeStreet
import app.analytics.events2.storeSuburb
import app.analytics.events2.userAddressId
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

/**
 * Supplies the four stores required by AnalyticsDataSource and builds the sign-in events from
 * their current values.
 */
class LoginAnalytics(
    val analytics: AnalyticTracker,
    private val userManager: UserStore,
    private val dispositionManager: OrderTimingStore,
    private val marketConfigManager: MarketConfigStore,
    private val customerStatusManager: CustomerStatusStore,
) : AnalyticsDataSource {
    override fun session(): UserStore = userManager

    override fun dispositionSource(): OrderTimingStore = dispositionManager

    override fun marketConfigSource(): MarketConfigStore = marketConfigManager

    override fun customerHistory(): CustomerStatusStore = customerStatusManager

    /**
     * Field values are read at call time, so they reflect whatever the stores hold when this runs.
     */
    fun trackSignInSuccess() {
        analytics.track(
            PurchaseEvent(
                name = "sign_in_success",
                orderType = occasion(),
                storeId = storeId(),
                loginStatus = loginStatus(),
                country = platformCurrency(),
                firstName = userFirstName(),
                lastName = userLastName(),
                email = userEmail(),
                language = languageCode(),
                currency = marketCurrency(),
                phoneNumber = userPhoneNumber(),
                addressId = userAddressId(),
                customerId = userId(),
                creativeName = marketingOptIn(),
                customerType = customerType(),
                birthday = birthday(),
            ).build(),
        )
    }

    /**
     * Sends the same fields as trackSignInSuccess and differs only in the name, so keep both lists
     * matching.
     */
    fun trackSignInFailure() {
        analytics.track(
            PurchaseEvent(
                name = "sign_in_failure",
                orderType = occasion(),
                storeId = storeId(),
                loginStatus = loginStatus(),
                country = platformCurrency(),
                firstName = userFirstName(),
                lastName = userLastName(),
                email = userEmail(),
                language = languageCode(),
                currency = marketCurrency(),
                phoneNumber = userPhoneNumber(),
                addressId = userAddressId(),
                customerId = userId(),
                creativeName = marketingOptIn(),
                customerType = customerType(),
                birthday = birthday(),
            ).build(),
        )
    }

    /**
     * itemId uses the cart item key, while itemVariant uses the product cart key.
     */
    override fun itemId(item: CartItem): String = item.cartItemKey()

    override fun itemVariant(item: CartItem): String = item.productCartKey()

    override fun productId(item: MenuItem): String = item.productSku()

    /**
     * Delegates to buildItemParams, passing every nullable argument through unchanged.
     */
    override fun buildItemEvent(
        item: MenuItem,
        blockData: VariantOffer?,
        selectedOption: ToppingOptionsSelected?,
        selectedHalfAndHalfOption: PizzaOption.ToppingOption?,
        price: BigDecimal?,
        comboOptions: List<DealOptionUi>?,
    ): HashMap<String, Any> = buildItemParams(
        item = item,
        blockData = blockData,
        selectedOption = selectedOption,
        selectedHalfAndHalfOption = selectedHalfAndHalfOption,
        price = price,
        comboOptions = comboOptions,
    )

    override fun buildMenuItemEvents(items: List<MenuItem>, defaultOfferData: VariantOffer?): List<HashMap<String, Any>> = buildMenuItemParams(
        items = items,
        defaultOfferData = defaultOfferData,
    )

    override fun occasion(): String = deliveryType()

    /**
     * Returns the market code rather than a currency; the sign-in events send it as country.
     */
    override fun platformCurrency(): String = marketCode()

    override fun storeId(): String = storeCode()

    /**
     * The store fields map across names: storeRegion is the street, storeCity the address label
     * and storeState the suburb.
     */
    override fun storeRegion(): String = storeStreet()

    override fun storeName(): String = storeDisplayName()

    override fun storeCity(): String = storeAddressLabel()

    override fun storeState(): String = storeSuburb()
}
