/*
 * Supplies AnalyticsDataSource with the injected stores and sends sign-up events through
 * AnalyticTracker. Most overrides either return one of the constructor stores or call super, so
 * their values come from the interface's default bodies. signupSuccess first picks a sign-up
 * method from the account type and sends a signup event. It then reads profile, store and market
 * values through the imported helper functions and sends a second, sign_up_success event.
 */
package signup

import com.talnenor.universal.domain.model.CartItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import com.talnenor.universal.presentation.model.SocialNetwork
import com.talnenor.universal.presentation.model.UserAccount

import java.math.BigDecimal

import analytics2.AnalyticTracker
import app.store.UserStore
import app.store.OrderTimingStore
import app.store.MarketConfigStore
import app.store.CustomerStatusStore
import app.ui.model.DealOptionUi

import app.analytics.events2.birthday
import app.analytics.events2.customerType
import app.analytics.events2.languageCode
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.marketingOptIn
import app.analytics.events2.userGender
import app.analytics.events2.userEmail
import app.analytics.events2.userFirstName
import app.analytics.events2.userId
import app.analytics.events2.userLastName
import app.analytics.events2.userPhoneNumber
import app.event.SignUp
import app.analytics.events2.AnalyticsDataSource

/**
 * The four stores are override properties, so they fill the interface's abstract members, and the
 * four source methods below return these same instances.
 */
class SignupAnalyticsHelper(
    val analytics: AnalyticTracker,
    override val userManager: UserStore,
    override val dispositionManager: OrderTimingStore,
    override val marketConfigManager: MarketConfigStore,
    override val customerStatusManager: CustomerStatusStore
) : AnalyticsDataSource {
    /**
     * Each override that calls super returns exactly the interface default, so changing what these
     * send means changing AnalyticsDataSource, not this class.
     */
    override fun storeState() = super.storeState()

    override fun session(): UserStore = userManager

    override fun storeName(): String? = super.storeName()

    override fun marketConfigSource(): MarketConfigStore = marketConfigManager

    override fun dispositionSource(): OrderTimingStore = dispositionManager

    override fun storeId(): String? = super.storeId()

    override fun storeRegion(): String? = super.storeRegion()

    override fun occasion(): String? = super.occasion()

    override fun customerHistory(): CustomerStatusStore = customerStatusManager

    /**
     * The item id and variant come from the interface defaults for a cart item, and either may be
     * null.
     */
    override fun itemVariant(menuItem: CartItem): String? = super.itemVariant(menuItem)

    override fun itemId(menuItem: CartItem): String? = super.itemId(menuItem)

    override fun productId(menuItem: MenuItem?): String? = super.productId(menuItem)

    override fun platformCurrency(): String? = super.platformCurrency()

    override fun storeCity(): String? = super.storeCity()

    /**
     * Both event builders pass every argument straight to the interface defaults and return their
     * maps unchanged.
     */
    override fun buildMenuItemEvents(
        menuItems: List<MenuItem?>,
        menuOffer: VariantOffer?
    ): List<HashMap<String, Any?>> = super.buildMenuItemEvents(menuItems, menuOffer)

    override fun buildItemEvent(
        menuItem: MenuItem?,
        menuOffer: VariantOffer?,
        menuOptionsSelected: ToppingOptionsSelected?,
        pizzaBase: PizzaOption.ToppingOption?,
        totalPrice: BigDecimal?,
        uiList: List<DealOptionUi>?,
    ): HashMap<String, Any?> =
        super.buildItemEvent(menuItem, menuOffer, menuOptionsSelected, pizzaBase, totalPrice, uiList)

    /**
     * Tracks the sign-up method and the signed-up user's profile; does nothing without an account.
     */
    fun signupSuccess(userAccount: UserAccount?) {
        // A null account returns before either event, so nothing is tracked.
        if (userAccount == null) return
        // This when is an expression with no else, so adding a UserAccount subtype or a
        // SocialNetwork value stops compilation until it is mapped here. Email and phone accounts
        // share one method label.
        val method = when (userAccount) {
            is UserAccount.Email, is UserAccount.PhoneNumber -> "email or phone"
            is UserAccount.SocialAccount -> when (userAccount.network) {
                SocialNetwork.Apple -> "apple"
                SocialNetwork.Facebook -> "facebook"
                SocialNetwork.Google -> "google"
            }
        }
        // The method event is sent before any profile value is read, so it goes out even if the
        // reads below differ or are null.
        analytics.track(SignUp(hashMapOf("event_name" to "signup", "method" to method)))

        // All values are gathered into locals first and then placed into a single map for the
        // second event.
        val status = loginStatus()
        val orderOccasion = occasion()
        val store = storeId()
        val currency = platformCurrency()
        val givenName = userFirstName()
        val familyName = userLastName()
        val emailAddress = userEmail()
        val language = languageCode()
        val country = marketCode()
        val phoneNumber = userPhoneNumber()
        val userGender = userGender()
        val customer = userId()
        val receiveMarketing = marketingOptIn()
        val statusOfCustomer = customerType()
        val userBirthday = birthday()
        // cart_id, price, quantity, dateOfBirth and homeCity are sent as keys with null values,
        // and platform_type is always Android. The birthday is split into year, month and day, and
        // all three are null when birthday() returns null.
        analytics.track(
            SignUp(
                hashMapOf(
                    "event_name" to "sign_up_success",
                    "occasion" to orderOccasion,
                    "store_id" to store,
                    "customer_id" to customer,
                    "cart_id" to null,
                    "user_status" to status,
                    "platform_currency" to currency,
                    "price" to null,
                    "quantity" to null,
                    "firstName" to givenName,
                    "lastName" to familyName,
                    "email" to emailAddress,
                    "dateOfBirth" to null,
                    "platform_language" to language,
                    "platform_country" to country,
                    "platform_type" to "Android",
                    "homeCity" to null,
                    "phone" to phoneNumber,
                    "gender" to userGender,
                    "is_receive_marketing" to receiveMarketing,
                    "customer_status" to statusOfCustomer,
                    "year_birthday" to userBirthday?.year,
                    "month_birthday" to userBirthday?.month,
                    "day_birthday" to userBirthday?.day
                )
            )
        )
    }
}
