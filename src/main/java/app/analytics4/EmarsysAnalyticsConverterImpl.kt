/*
 * Translates app analytics events into Emarsys custom events by dispatching on the event's type
 * and, for some types, on its exact event name or screen data. Every accepted event starts from
 * the six shared attributes that buildCommonAttributes builds from the event's data map. Cart
 * events then append product fields into an insertion-ordered copy of that map, while screen and
 * purchase events add keys directly to the fresh shared map. Any type, name or screen that is not
 * matched yields null, which tells the caller to send nothing. The class holds no state, so one
 * instance can serve every call.
 */
package app.analytics4

import app.event.AddToCartEvent
import app.event.AnalyticsEvent
import app.event.Checkout2
import app.event.LocalisationEvent
import app.event.RemoveFromCart
import app.event.ScreenView
import app.event.SignIn
import app.event.SignUp
import app.helpers.isCheckoutCartScreen
import app.helpers.isCheckoutPaymentScreen
import app.helpers.isCheckoutShippingScreen
import app.helpers.isProductDetailScreen
import params.getInt
import params.getPrice
import params.getString
import params.getStringOrDefault
import params.getStringValue

class EmarsysAnalyticsConverterImpl : EmarsysAnalyticsConverter {
    /**
     * Each branch returns its own result, and the Emarsys names differ from the app names: for
     * example, a LocalisationEvent named "localise_error" becomes "LocaliseFailure". Name matching
     * is exact and case-sensitive, so "Localise_success" yields null.
     */
    override fun convert(event: AnalyticsEvent): EmarsysCustomEvent? {
        when (event) {
            is LocalisationEvent -> {
                // Both outcomes carry only the shared attributes; no error detail from the data
                // map is forwarded.
                return when (event.eventName) {
                    "localise_success" -> {
                        val attributes = buildCommonAttributes(event.data)
                        EmarsysCustomEvent(
                            eventName = "LocaliseSuccess",
                            eventAttributes = attributes
                        )
                    }

                    "localise_error" -> {
                        val attributes = buildCommonAttributes(event.data)
                        EmarsysCustomEvent(
                            eventName = "LocaliseFailure",
                            eventAttributes = attributes
                        )
                    }

                    else -> null
                }
            }

            is AddToCartEvent -> {
                val data = event.data
                val attributes = buildCommonAttributes(data)

                // Each product text field is read with "undefined" as its default, so the merged
                // map gets a String for every product key.
                val productId =
                    data.getStringOrDefault(
                        "item_id",
                        "undefined"
                    )
                val productName =
                    data.getStringOrDefault(
                        "item_name",
                        "undefined"
                    )
                val productVariant =
                    data.getStringOrDefault(
                        "item_variant",
                        "undefined"
                    )
                // Price and quantity are turned into strings because every attribute value here is
                // a String; for example, a quantity of 2 is sent as "2".
                val price = data.getPrice().toString()
                val quantity = data.getInt("quantity").toString()

                val productAttributes = hashMapOf(
                    "product_id" to productId,
                    "product_name" to productName,
                    "product_variant" to productVariant,
                    "product_price" to price,
                    "product_quantity" to quantity,
                )
                // Copying into a LinkedHashMap keeps the shared attributes ahead of the product
                // ones in iteration order. Because every product key starts with "product_",
                // putAll adds entries rather than overwriting shared ones.
                val attributesEvent = LinkedHashMap(attributes)
                attributesEvent.putAll(productAttributes)

                return EmarsysCustomEvent(
                    eventName = "AddToCart",
                    eventAttributes = attributesEvent
                )
            }

            is RemoveFromCart -> {
                val cartSize = event.data.getInt("cart_size")
                // A cart_size of 0 gives "true" and any other value gives "false"; for example, 3
                // gives "false".
                val cartSizeLogic = if (cartSize == 0) true.toString() else false.toString()

                val data = event.data
                val attributes = buildCommonAttributes(data)
                // Product fields are read exactly as for AddToCartEvent, so both events send the
                // same product keys apart from the extra cart-size flag.
                val productId =
                    data.getStringOrDefault(
                        "item_id",
                        "undefined"
                    )
                val productName =
                    data.getStringOrDefault(
                        "item_name",
                        "undefined"
                    )
                val productVariant =
                    data.getStringOrDefault(
                        "item_variant",
                        "undefined"
                    )
                val price = data.getPrice().toString()
                val quantity = data.getInt("quantity").toString()
                val productAttributes = hashMapOf(
                    "product_id" to productId,
                    "product_name" to productName,
                    "product_variant" to productVariant,
                    "product_price" to price,
                    "product_quantity" to quantity,
                    "product_category" to cartSizeLogic
                )

                // This is the same ordered merge as for AddToCartEvent: the shared attributes come
                // first, then the six product entries.
                val attributesEvent = LinkedHashMap(attributes)
                attributesEvent.putAll(productAttributes)
                return EmarsysCustomEvent(
                    eventName = "RemoveFromCart",
                    eventAttributes = attributesEvent
                )
            }

            is ScreenView -> {
                // Conditions are tried from top to bottom and the first match wins. A screen that
                // passes more than one test is reported only under the earliest one, so the
                // product-detail check takes precedence over the product-list check.
                when {
                    isProductDetailScreen(event.data) -> {
                        val attributes = buildCommonAttributes(event.data)
                        // The screen name itself is sent as the product_detail value.
                        val screenName = event.data.getString("screen_name")
                        attributes["product_detail"] =
                            screenName
                        return EmarsysCustomEvent(
                            eventName = "ProductDetails",
                            eventAttributes = attributes
                        )
                    }

                    // This branch matches only when getStringValue returns exactly "product-list"
                    // for screen_type.
                    event.data.getStringValue("screen_type") == "product-list" -> {
                        val attributes = buildCommonAttributes(event.data)
                        // For list screens, the screen name is sent as product_category.
                        val categoryName = event.data.getString("screen_name")
                        attributes["product_category"] =
                            categoryName
                        return EmarsysCustomEvent(
                            eventName = "ProductList",
                            eventAttributes = attributes
                        )
                    }

                    // The three checkout screens share the Emarsys name "Checkout" and are told
                    // apart only by checkout_step: "1" for cart, "2" for payment and "3" for
                    // shipping.
                    isCheckoutCartScreen(event.data) -> {
                        val attributes = buildCommonAttributes(event.data)
                        attributes["checkout_step"] =
                            "1"
                        return EmarsysCustomEvent(
                            eventName = "Checkout",
                            eventAttributes = attributes
                        )
                    }

                    isCheckoutPaymentScreen(event.data) -> {
                        val attributes = buildCommonAttributes(event.data)
                        attributes["checkout_step"] =
                            "2"
                        return EmarsysCustomEvent(
                            eventName = "Checkout",
                            eventAttributes = attributes
                        )
                    }

                    isCheckoutShippingScreen(event.data) -> {
                        val attributes = buildCommonAttributes(event.data)
                        attributes["checkout_step"] =
                            "3"
                        return EmarsysCustomEvent(
                            eventName = "Checkout",
                            eventAttributes = attributes
                        )
                    }

                    else -> return null
                }
            }

            is Checkout2 -> {
                // Only "purchase_success" and "Order Submit" are forwarded, and the second must
                // match with its space and capitals exactly as written.
                return when (event.eventName) {
                    "purchase_success" -> {
                        val attributes = buildCommonAttributes(event.data)
                        // Payment type and purchase method are added on top of the shared
                        // attributes; neither key is among the six shared ones, so nothing is
                        // overwritten.
                        val paymentType = event.data.getString("payment_type")
                        val purchaseMethod = event.data.getString("purchase_method")
                        attributes["payment_type"] =
                            paymentType
                        attributes["purchase_method"] =
                            purchaseMethod

                        EmarsysCustomEvent(
                            eventName = "Purchase",
                            eventAttributes = attributes
                        )
                    }

                    "Order Submit" -> {
                        val attributes = buildCommonAttributes(event.data)
                        EmarsysCustomEvent(
                            eventName = "OrderSubmit",
                            eventAttributes = attributes
                        )
                    }

                    else -> null
                }
            }

            is SignIn -> {
                // Only "sign_in_success" is sent; any other SignIn name returns null.
                return when (event.eventName) {
                    "sign_in_success" -> {
                        val attributes = buildCommonAttributes(event.data)
                        return EmarsysCustomEvent(
                            eventName = "LoginSuccess",
                            eventAttributes = attributes
                        )
                    }

                    else -> null
                }
            }

            is SignUp -> {
                // Likewise, only "sign_up_success" is sent, as RegistrationSuccess.
                return when (event.eventName) {
                    "sign_up_success" -> {
                        val attributes = buildCommonAttributes(event.data)
                        return EmarsysCustomEvent(
                            eventName = "RegistrationSuccess",
                            eventAttributes = attributes
                        )
                    }

                    else -> null
                }
            }

            else -> return null
        }
    }

    /**
     * A new map is built on every call, so callers can add keys to it without affecting other
     * events. Five values come from the data map, each defaulting to "undefined", with two keys
     * renamed: occasion becomes disposition and platform_country becomes country. customer_device
     * is fixed to "mobile". For example, data holding only store_id "12" yields store_id "12",
     * customer_device "mobile" and "undefined" for the other four keys.
     */
    fun buildCommonAttributes(data: HashMap<String, Any?>): HashMap<String, String> {
        val country = data.getStringOrDefault(
            "platform_country",
            "undefined"
        )
        val customerDevice = "mobile"
        val customerStatus =
            data.getStringOrDefault(
                "customer_status",
                "undefined"
            )
        val disposition =
            data.getStringOrDefault("occasion", "undefined")
        val storeId =
            data.getStringOrDefault("store_id", "undefined")
        val userStatus =
            data.getStringOrDefault("user_status", "undefined")
        return hashMapOf(
            "country" to country,
            "customer_device" to customerDevice,
            "customer_status" to customerStatus,
            "disposition" to disposition,
            "store_id" to storeId,
            "user_status" to userStatus
        )
    }
}
