/*
 * Sends the menu and product screens' analytics events through the AnalyticTracker. The user,
 * store, market and customer fields are filled by calling the AnalyticsDataSource helpers while
 * each event is built. Item events either come from shared builders such as buildItemEvent and
 * buildMenuItemEvents, or are written out as hash maps. The detail and deal screen views all go
 * through trackPageView, which adds the user context to the screen name it is given.
 */
package app.caltadex

import app.analytics.events2.AddToCartBuilder
import app.analytics.events2.AnalyticsDataSource
import app.analytics.events2.CtaBuilder
import app.analytics.events2.CustomerScreenViewBuilder
import app.analytics.events2.customerType
import app.analytics.events2.deliveryType
import app.analytics.events2.itemPrice
import app.analytics.events2.languageCode
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.marketCurrency
import app.analytics.events2.marketingOptIn
import app.analytics.events2.storeCode
import app.analytics.events2.userGender
import app.analytics.events2.userEmail
import app.analytics.events2.userFirstName
import app.analytics.events2.userId
import app.analytics.events2.userLastName
import app.analytics.events2.userPhoneNumber
import app.event.CustomEvent
import app.event.FilterAppliedEvent
import app.event.ItemDetailEvent
import app.event.ProductView
import app.event.SelectItemProduct
import app.event.VegetarianToggle
import app.event.ViewItemEvent
import app.screen.toScreenName
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import app.strings.joinNonEmpty
import app.ui.model.DealOptionUi
import analytics2.AnalyticTracker
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaOption.ToppingOption
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductMenuItem
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import com.talnenor.universal.presentation.model.CategoryUi
import java.math.BigDecimal

/**
 * The four overridden store properties are what AnalyticsDataSource exposes. Every track method
 * ends in a call on analytics.
 */
class ProductAnalyticsTracker(
    val analytics: AnalyticTracker,
    override val userManager: UserStore,
    override val dispositionManager: OrderTimingStore,
    override val marketConfigManager: MarketConfigStore,
    override val customerStatusManager: CustomerStatusStore,
) : AnalyticsDataSource {

    /**
     * Sends an add-to-cart event as a ProductView, carrying the same item parameters as
     * trackProductView plus a quantity. Every parameter except item defaults to null.
     */
    fun trackAddToCartEvent(
        item: MenuItem?,
        offerForPrice: VariantOffer? = null,
        oosyDeal: ToppingOptionsSelected? = null,
        selectedOption: ToppingOption? = null,
        price: BigDecimal? = null,
        modifiers: List<DealOptionUi>? = null,
    ) {
        val params = buildItemEvent(
            item,
            offerForPrice,
            oosyDeal,
            selectedOption,
            price,
            modifiers
        )
        // This is set after buildItemEvent, so the quantity is always 1 whatever the builder put
        // under that key.
        params["quantity"] = 1
        val extras = hashMapOf<String, Any?>("event_name" to "Add to cart")
        // putAll runs after event_name is set, so an event_name key inside params would replace
        // "Add to cart".
        extras.putAll(params)
        analytics.track(ProductView(extras))
    }

    /**
     * Unlike trackAddToCartEvent, oosyDeal and selectedOption have no defaults and must be passed,
     * even as null. No quantity is added here.
     */
    fun trackProductView(
        item: MenuItem?,
        offerForPrice: VariantOffer? = null,
        oosyDeal: ToppingOptionsSelected?,
        selectedOption: ToppingOption?,
        price: BigDecimal? = null,
    ) {
        val params = buildItemEvent(item, offerForPrice, oosyDeal, selectedOption, price)
        val extras = hashMapOf<String, Any?>("event_name" to "Product view")
        extras.putAll(params)
        analytics.track(ProductView(extras))
    }

    fun trackAddToCart(
        eventName: String = "add_to_cart",
        item: MenuItem?,
        offerForPrice: VariantOffer? = null,
        price: BigDecimal? = null,
    ) {
        // An explicit price takes priority. With price null, the item's display price is sent, and
        // with item null as well the price is null.
        analytics.track(
            AddToCartBuilder(
                eventName = eventName,
                itemId = productId(item),
                itemName = item?.product?.name,
                price = price ?: item?.price?.displayValue,
                itemCategory = item?.product?.type,
                itemVariant = offerForPrice.getVariantName(),
                index = item.getOfferIndex(offerForPrice),
                quantity = 1,
                dispositionType = deliveryType(),
                hutId = storeCode(),
                userStatus = loginStatus(),
                customerId = userId(),
                firstName = userFirstName(),
                lastName = userLastName(),
                email = userEmail(),
                language = languageCode(),
                country = marketCode(),
                phone = userPhoneNumber(),
                gender = userGender(),
                isReceiveMarketing = marketingOptIn(),
                customerStatus = customerType(),
            ).build()
        )
    }

    /**
     * Sends view_item with a one-entry items list. item_variant is the offer id only for a
     * PizzaVariantOffer and is null for any other offer.
     */
    fun trackViewItem(item: MenuItem?, priceOffer: VariantOffer?) {
        analytics.track(
            ViewItemEvent(
                hashMapOf(
                    "event_name" to "view_item",
                    "items" to listOf(
                        hashMapOf(
                            "item_name" to item?.product?.name,
                            "item_id" to productId(item),
                            "price" to item.itemPrice(priceOffer),
                            "item_category" to item?.product?.type,
                            "item_variant" to (priceOffer as? PizzaVariantOffer)?.id
                        )
                    )
                )
            )
        )
    }

    /**
     * The list name and list id fall back to the product's type when category is null. For
     * example, a null category with product type "pizza" sends "pizza" for both fields.
     */
    fun trackSelectItem(item: MenuItem?, category: CategoryUi?) {
        val menuItemParams = buildMenuItemEvents(listOf(item))
        analytics.track(
            SelectItemProduct(
                hashMapOf(
                    "event_name" to "select_item",
                    "items" to menuItemParams,
                    "item_list_name" to (category?.name ?: item?.product?.type),
                    "item_list_id" to (category?.id ?: item?.product?.type)
                )
            )
        )
    }

    /**
     * dealId chooses the screen. When it is null, a product-details view is named from the product
     * kind. Otherwise a deal-details view is named from the deal id, the product's category id and
     * its kind, joined with "." before toScreenName. Both views are sent with anonymous true.
     */
    fun trackDetailsView(item: MenuItem, dealId: String?) {
        if (dealId == null) {
            // The cast throws ClassCastException for an item that is not a ProductMenuItem.
            trackPageView(
                screenName = "product-details"
                    .joinNonEmpty((item as ProductMenuItem).product.kind, ".")
                    .toScreenName(),
                type = "product-details",
                anonymous = true
            )
        } else {
            // item.product resolves here because the earlier cast in this chain smart-casts item
            // to ProductMenuItem.
            trackPageView(
                "deal-details".joinNonEmpty(dealId, ".")
                    .joinNonEmpty((item as ProductMenuItem).product.category?.id, ".")
                    .joinNonEmpty(item.product.kind, ".")
                    .toScreenName(),
                type = "deal-details",
                anonymous = true
            )
        }
    }

    // Position of the offer within the product's variant offers
    fun MenuItem?.getOfferIndex(offer: VariantOffer?): Int? =
        (this as? ProductMenuItem)?.variantOffers?.toList()?.indexOf(offer)

    /**
     * Only a PizzaVariantOffer has a variant name, which is its id. Any other offer, or null,
     * gives null.
     */
    fun VariantOffer?.getVariantName(): String? = (this as? PizzaVariantOffer)?.id

    /**
     * Sends add_to_deal as an ItemDetailEvent map. It carries the same item fields as
     * trackAddToCart and the user context as plain keys, with cart_id, dateOfBirth and homeCity
     * always null.
     */
    fun trackAddToDeal(
        item: MenuItem?,
        offerForPrice: VariantOffer?,
        price: BigDecimal?,
    ) {
        // A null item stays null, but a non-null item that is not a ProductMenuItem makes this
        // cast throw.
        val productItem = item as ProductMenuItem?
        analytics.track(
            ItemDetailEvent(
                hashMapOf(
                    "event_name" to "add_to_deal",
                    "item_id" to productId(item),
                    "item_name" to productItem?.product?.name,
                    "price" to (price ?: productItem?.price?.displayValue),
                    "item_category" to productItem?.product?.type,
                    "item_variant" to offerForPrice.getVariantName(),
                    "index" to item.getOfferIndex(offerForPrice),
                    "quantity" to 1,
                    "occasion" to deliveryType(),
                    "store_id" to storeCode(),
                    "customer_id" to userId(),
                    "cart_id" to null,
                    "user_status" to loginStatus(),
                    "firstName" to userFirstName(),
                    "lastName" to userLastName(),
                    "email" to userEmail(),
                    "dateOfBirth" to null,
                    "platform_language" to languageCode(),
                    "platform_country" to marketCurrency(),
                    "homeCity" to null,
                    "phone" to userPhoneNumber(),
                    "gender" to userGender(),
                    "is_receive_marketing" to marketingOptIn(),
                    "customer_status" to customerType()
                )
            )
        )
    }

    /**
     * Sends a customer screen view with the given name and type plus the user and market context.
     * anonymous is passed on as detailScreen, and cartId is always null.
     */
    fun trackPageView(
        screenName: String?,
        type: String,
        anonymous: Boolean,
    ) {
        analytics.track(
            CustomerScreenViewBuilder(
                screenName = screenName,
                type = type,
                platformCountry = marketCode(),
                cartId = null,
                dispositionType = deliveryType(),
                hutId = storeCode(),
                userStatus = loginStatus(),
                customerId = userId(),
                firstName = userFirstName(),
                lastName = userLastName(),
                email = userEmail(),
                platformLanguage = languageCode(),
                currency = marketCurrency(),
                phone = userPhoneNumber(),
                gender = userGender(),
                isReceiveMarketing = marketingOptIn(),
                customerStatus = customerType(),
                detailScreen = anonymous
            ).build()
        )
    }

    /**
     * Records a tap on the exit element of the product_details screen. The order and feedback
     * fields are all null.
     */
    fun trackProductExit() {
        analytics.track(
            CtaBuilder(
                screenName = "product_details",
                element = "exit",
                feedbackOption = null,
                oosyQuestion = null,
                oosyFeedback = null,
                orderId = null,
                orderAmount = null,
                isReceiveMarketing = marketingOptIn(),
                customerStatus = customerType(),
                orderItems = null
            ).toEvent()
        )
    }

    /**
     * Sends the vegetarian filter state together with the category it was applied in. categoryId
     * may be null.
     */
    fun trackFilterApplied(isVegOnly: Boolean, categoryId: String?) {
        analytics.track(
            FilterAppliedEvent(
                hashMapOf(
                    "event_name" to "Filter applied",
                    "Veg Only" to isVegOnly,
                    "category_id" to categoryId
                )
            )
        )
    }

    /**
     * A null eventName is sent as a null value under event_name.
     */
    fun trackEvent(eventName: String?) {
        analytics.track(CustomEvent(hashMapOf("event_name" to eventName)))
    }

    /**
     * The toggle becomes the string selected or unselected in the selection field.
     */
    fun trackVegetarianToggle(isToggledOn: Boolean) {
        val selection = if (isToggledOn) {
            "selected"
        } else {
            "unselected"
        }
        analytics.track(
            VegetarianToggle(
                hashMapOf(
                    "event_name" to "vegetarian_toggle",
                    "selection" to selection
                )
            )
        )
    }

    /**
     * Names the deal-details screen from the deal id and the optional category id. detailsFormat
     * is sent as the view's anonymous flag.
     */
    fun trackDealDetails(
        dealId: String,
        detailsFormat: Boolean,
        categoryId: String? = null,
    ) {
        trackPageView(
            "deal-details"
                .joinNonEmpty(dealId, ".")
                .joinNonEmpty(categoryId, ".")
                .joinNonEmpty(null, ".")
                .toScreenName(),
            type = "deal-details",
            anonymous = detailsFormat
        )
    }

    /** The variant's name as the product view models ask for it. */
    @JvmName("variantNameOf")
    fun getVariantName(offer: VariantOffer?): String? = offer.getVariantName()

    /**
     * Lets callers holding a tracker send a product view with oosyDeal and selectedOption both
     * null.
     */
    companion object {
        /** The product view event of a product without topping choices. */
        fun trackProductViewFromItem(
            interactor: ProductAnalyticsTracker,
            menuItem: MenuItem?,
            variantOffer: VariantOffer?,
            price: BigDecimal?,
        ) = interactor.trackProductView(menuItem, variantOffer, null, null, price)
    }
}
