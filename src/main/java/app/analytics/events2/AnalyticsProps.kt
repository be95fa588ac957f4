/*
 * Builds the analytics event maps for cart lines, purchases, menu items and single items, plus
 * lookups that read user, store and market values through an AnalyticsDataSource. Each builder
 * takes the data source for store and session values and the domain objects for item values, and
 * returns a HashMap<String, Any?> whose values may be null. Purchase item fields are parallel
 * JSONArrays in which index i of every array describes the same merged item. Pizza details (crust,
 * size, toppings, cheese) come from scanning a product cart's options by their type string, and
 * the lookups hold no state of their own.
 */
package app.analytics.events2

import app.helpers.emptyIfNull
import app.ui.model.DealOptionUi
import extensions.orDefault
import extensions.orZero
import com.talnenor.universal.domain.model.Birthday
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CartItem
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductCartItem
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import org.json.JSONArray
import java.math.BigDecimal
import java.util.Locale

/**
 * Maps each cart line to one item map in list order, and a null list gives an empty list. With the
 * interface's default itemVariant, each line is also turned into a full cart item event so that
 * only its Size can be kept.
 */
fun buildCartItemParams(props: AnalyticsDataSource, items: List<CartItem>?): List<HashMap<String, Any?>> =
    items?.map {
        hashMapOf(
            "item_id" to props.itemId(it),
            "item_name" to it.title,
            "price" to it.originalPrice.displayValue,
            "item_category" to it.type,
            "item_variant" to props.itemVariant(it),
            "quantity" to it.quantity,
            "platform_currency" to props.platformCurrency()
        )
    } ?: emptyList()

/**
 * Cart Value adds the discount back onto the total, so a total of 20 with a discount of 5 reports
 * 25. The gift card and coupon flags are true whenever the cart's giftCard or discount field is
 * non-null.
 */
fun buildPurchaseParams(
    props: AnalyticsDataSource,
    cart: Cart?,
    method: String?,
    orderId: String?
): HashMap<String, Any?> {
    // Cart lines sharing the same key are merged into one item carrying the combined quantity
    val items = cart?.cartItems
        ?.groupBy { it.imageUrl }
        ?.values
        ?.mapNotNull {
            // Asks for a copy of the group's first line with the group's line count as its
            // quantity. The lines' own quantities are not used, so three lines of quantity 2
            // sharing an image URL are passed 3. Lines that are neither product nor deal lines are
            // dropped.
            when (val base = it.first()) {
                is ProductCartItem -> base.withQuantity(it.size)
                is DealCartItem -> base.copyWithQuantity(it.size)
                else -> null
            }
        }

    // Each merged item appends exactly one entry to each of these nine arrays, which keeps them
    // aligned by index.
    val restNames = JSONArray(); val ids = JSONArray(); val prices = JSONArray(); val types = JSONArray()
    val qtys = JSONArray(); val toppings = JSONArray(); val cheese = JSONArray()
    val sizes = JSONArray(); val crusts = JSONArray()

    // With a null cart or no lines, every array stays empty but is still put in the event.
    items?.forEach { it ->
        val toppingsList = mutableListOf<String>()
        // Lines without crust options report these initial values for size and crust.
        var size = ""
        var crust = ""

        restNames.put(emptyIfNull(it.title))
        ids.put(emptyIfNull(it.id))
        prices.put(it.originalPrice.displayValue.orZero())
        types.put(emptyIfNull(it.type))
        qtys.put(it.quantity.orDefault(0))

        val productCart = (it as? ProductCartItem)?.productCart
        val options = productCart?.options

        if (productCart != null && options != null) {
            for (option in options) {
                when (option.type) {
                    "crust" -> {
                        crust = emptyIfNull(option.id)
                        // Size is the text after the last "<crust>-" in the cart item's id, so the
                        // id "thin-large" with crust "thin" gives "large". When several crust
                        // options exist, the last one wins.
                        size = it.id.split("$crust-").last()
                    }

                    "topping" -> {
                        // Only added toppings are recorded, so removed defaults never appear in
                        // the purchase event.
                        if (option.action == "add") {
                            toppingsList.add(emptyIfNull(option.id))
                        }
                    }
                }
            }
        }

        crusts.put(crust)
        sizes.put(size)

        // Toppings are joined by underscores, e.g. "pepperoni_olive". Cheese is true when any
        // topping id starts with "cheese" in any letter case, so "Cheese_extra" counts.
        toppings.put(toppingsList.joinToString("_"))
        cheese.put(toppingsList.any { topping -> topping.startsWith("cheese", ignoreCase = true) })
    }

    return hashMapOf(
        "cart_id" to cart?.id,
        "Payment Mode" to method,
        "Order ID" to orderId,
        "Store Name" to props.storeName(),
        "store_id" to props.storeId(),
        "Store City" to props.storeCity(),
        "Store State" to props.storeState(),
        "Store Region" to props.storeRegion(),
        "Gift Card applied" to (cart?.giftCard != null),
        "occasion" to props.occasion(),
        "Coupon/offer applied" to (cart?.discount != null),
        "Discount Amount" to cart?.totals?.discount,
        "Total Cart Value" to cart?.totals?.total,
        "Cart Value" to cart?.totals?.total.orZero().add(cart?.totals?.discount.orZero()),
        "Payable Amount" to cart?.totals?.total,
        "item_name" to restNames,
        "item_id" to ids,
        "price" to prices,
        "Product Category" to types,
        "quantity" to qtys,
        "Topping" to toppings,
        "Extra Chesse" to cheese,
        "Size" to sizes,
        "Crust" to crusts
    )
}

/**
 * Price prefers overridePrice, then the pizza offer's price, then the menu item's own price.
 * Crust, cheese and both topping fields are null unless the offer is a PizzaVariantOffer.
 */
fun buildItemParams(
    props: AnalyticsDataSource,
    menuItem: MenuItem?,
    offer: VariantOffer?,
    selected: ToppingOptionsSelected?,
    option: PizzaOption.ToppingOption?,
    overridePrice: BigDecimal?,
    deals: List<DealOptionUi>?
): HashMap<String, Any?> {
    val product = menuItem?.product
    val defaultToppings = JSONArray()

    // Default toppings are the option config's defaults minus any whose option id appears in
    // selected.removed. With no selection or no removed list, all defaults are kept.
    option?.optionConfig?.defaults?.let { defaults ->
        val removed = selected?.removed
        defaults.filter { d -> removed?.none { it.optionOffer.option.id == d.option.id } ?: true }
            .map { it.option.id }
            .forEach { id -> defaultToppings.put(id) }
    }

    val customToppings = JSONArray()
    // Added toppings come first and then free ones, so an id present in both lists is reported
    // twice.
    selected?.added?.map { it.optionOffer.option.id }?.forEach { customToppings.put(it) }
    selected?.free?.map { it.optionOffer.option.id }?.forEach { customToppings.put(it) }

    val dealProducts = JSONArray()
    // Each deal gives its variant offer id, otherwise its selected item's base product id, and
    // deals with neither are skipped. An empty deals list reports an empty array, while a null
    // list reports null.
    deals?.mapNotNull { deal ->
        (deal.variantOffer?.id ?: deal.menuItemSelected?.baseProduct?.id)
    }?.forEach { id -> dealProducts.put(id) }

    // This cast gates all pizza-only fields below. Extra cheese checks only added toppings and is
    // null when selected or its added list is null.
    val pizzaOffer = offer as? PizzaVariantOffer

    return hashMapOf(
        "item_name" to product?.name,
        "item_id" to props.productId(menuItem),
        "price" to (overridePrice ?: menuItem.itemPrice(offer)),
        "Size" to offer?.size?.id,
        "Crust" to pizzaOffer?.crust?.id,
        "Extra Chesse" to
                if (pizzaOffer != null) (
                        selected?.added
                            ?.map { it.optionOffer.option.id }
                            ?.any { id -> id.startsWith("cheese", ignoreCase = true) }
                        ) else null,
        "Default Toppings" to if (pizzaOffer != null) defaultToppings else null,
        "Customised Toppings" to if (pizzaOffer != null) customToppings else null,
        "Product Image URL" to product?.image?.url,
        "Product Category" to product?.category?.id,
        "Deal Products" to if (deals != null) dealProducts else null
    )
}

/**
 * Produces one map per entry, null entries included, whose item fields are then all null. The
 * single offer applies to every item, so a pizza offer with a price gives all items that same
 * price and variant id.
 */
fun buildMenuItemParams(
    props: AnalyticsDataSource,
    menuItems: List<MenuItem?>,
    offer: VariantOffer?
): List<HashMap<String, Any?>> =
    menuItems.mapIndexed { _, item ->
        hashMapOf(
            "item_name" to item?.product?.name,
            "item_id" to props.productId(item),
            "price" to item.itemPrice(offer),
            "item_category" to item?.product?.type,
            "item_variant" to offer.let { it2 -> if (it2 is PizzaVariantOffer) it2.variantId else null }
        )
    }

/**
 * A CaltaDexItem reports its base product's id, while any other item, or one without a base
 * product, reports its product's kind. A null menu item gives null.
 */
fun MenuItem?.productId(): String? = this?.let {
    val id = (this as? CaltaDexItem)?.baseProduct?.id
    id ?: this.product?.kind
}

/**
 * A pizza offer's display price wins over the menu item's price, and any other offer type is
 * ignored.
 */
fun MenuItem?.itemPrice(offer: VariantOffer?): BigDecimal? =
    (offer as? PizzaVariantOffer)?.price?.displayValue ?: this?.price?.displayValue

/**
 * Quantity is taken from the argument rather than read from the line. Toppings stay a JSONArray
 * instead of a joined string, and size and crust stay null for lines without crust options.
 */
fun AnalyticsDataSource.buildCartItemEvent(cartItem: CartItem, quantity: Int?) :  HashMap<String, Any?> {
        // Collects the product cart ids of a deal line. It is reported only for DealCartItem and
        // is null for any other line.
        val dealProducts = JSONArray().also { array ->
            (cartItem as? DealCartItem)?.productCarts?.map { it.id }?.forEach { id -> array.put(id) }
        }
        val toppings = JSONArray()
        val toppingsList = mutableListOf<String>() // Initialize a list to hold the topping IDs
        var size: String? = null
        var crust: String? = null
        var isCheeseIncluded = false
        val pizzaCart = (cartItem as? ProductCartItem)?.productCart
        val options = pizzaCart?.options

        if (cartItem is ProductCartItem && pizzaCart != null && options != null) {
            options.forEach { option ->
                when (option.type) {
                    "crust" -> {
                        crust = emptyIfNull(option.id)
                        // Unlike the purchase event, size is cut from the product cart's id, so
                        // "thin-large" with crust "thin" gives "large". This value is what the
                        // interface's default itemVariant returns.
                        size = pizzaCart.id.split("${crust}-").last()
                    }
                    "topping" -> if (option.action == "add") {
                        toppingsList.add(emptyIfNull(option.id))
                        toppings.put(emptyIfNull(option.id))
                    }
                }
            }
        }

        // Uses the same cheese rule as the purchase event: any added topping id starting with
        // "cheese", ignoring case.
        isCheeseIncluded = toppingsList.any { it.startsWith("cheese", ignoreCase = true) }

        return hashMapOf(
            "item_name" to cartItem.title,
            "item_id" to cartItem.id,
            "price" to cartItem.originalPrice?.displayValue,
            "Product Category" to cartItem.type,
            "quantity" to quantity,
            "Deal Products" to if (cartItem is DealCartItem) dealProducts else null,
            "Topping" to toppings,
            "Extra Chesse" to isCheeseIncluded,
            "Size" to size,
            "Crust" to crust
        )
    }

/**
 * Upper-cases the configured locale, e.g. "gb" gives "GB", and is null when no locale is set.
 */
fun AnalyticsDataSource.marketCode(): String? = marketConfigSource().locale?.uppercase()
fun AnalyticsDataSource.marketCurrency(): String? = marketConfigSource().get()?.currency

fun AnalyticsDataSource.storeCode(): String? = dispositionSource().get()?.store?.storeId
fun AnalyticsDataSource.userGender(): String? = session().getUser()?.gender?.toString()
fun AnalyticsDataSource.userId(): String? = session().getUser()?.id
fun AnalyticsDataSource.userFirstName(): String? = session().getUser()?.name?.firstName
fun AnalyticsDataSource.userLastName(): String? = session().getUser()?.name?.lastName
fun AnalyticsDataSource.userEmail(): String? = session().getUser()?.email
fun AnalyticsDataSource.birthday(): Birthday? = session().getUser()?.birthday
/**
 * Prefix and number are joined with no separator, so "+44" and "123456" give "+44123456".
 */
fun AnalyticsDataSource.userPhoneNumber(): String? =
    session().getUser()?.phone?.let { "${it.prefix}${it.phoneNumber}" }
fun AnalyticsDataSource.marketingOptIn(): Boolean? = session().getUser()?.isReceiveMarketingEmail
fun AnalyticsDataSource.loginStatus(): String = if (session().isLoggedIn()) "logged in" else "logged out"
/**
 * A set customer status counts as "repeat", anything else as "new".
 */
fun AnalyticsDataSource.customerType(): String = if (customerHistory().isCustomerStatusSet()) "repeat" else "new"
/**
 * Any chosen disposition other than Delivery reports "collection", and no disposition gives null.
 */
fun AnalyticsDataSource.deliveryType(): String? = dispositionSource().get()?.let { when (it) {
    is Disposition.Delivery -> "delivery"
    else -> "collection"
}}
fun AnalyticsDataSource.storeDisplayName(): String? = dispositionSource().get()?.store?.name

// Falls back to the first part of the store name when the store address has no city
fun AnalyticsDataSource.storeAddressLabel(): String? {
    val store = dispositionSource().get()?.store
    val city = dispositionSource().get()?.store?.address?.city
    // When the city is null or blank, the label falls back to the text before the first " - " in
    // the store name, e.g. "Harbour Road - North" gives "Harbour Road". A name without that
    // separator is returned whole.
    return if (city == null || city.isBlank()) store?.name?.split(" - ")?.first() else city
}
/**
 * Reads the address's region field.
 */
fun AnalyticsDataSource.storeStreet(): String? = dispositionSource().get()?.store?.address?.region
fun AnalyticsDataSource.storeSuburb(): String? = dispositionSource().get()?.store?.address?.state

/**
 * Reads the device's default locale, so "en" gives "EN".
 */
fun deviceLanguage(): String = Locale.getDefault().language.uppercase()

// CartItem properties
val CartItem?.cartItemId: String? get() = (this as? DealCartItem)?.dealId ?: this?.id
/**
 * Product lines give their product cart's id, and any other line or a null item gives null.
 */
val CartItem?.cartId: String? get() = (this as? ProductCartItem)?.productCart?.id

/** The id reported as a cart line's item_id: the cart item's own id. */
fun CartItem.cartItemKey(): String = id

/** The variant reported as a cart line's item_variant: the product cart's id, the item's id for a deal. */
fun CartItem.productCartKey(): String = (this as? ProductCartItem)?.productCart?.id ?: id
