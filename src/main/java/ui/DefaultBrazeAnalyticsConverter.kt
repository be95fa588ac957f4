/*
 * Maps app analytics events to Braze custom event names by their runtime type and eventName,
 * attaching a shared set of base properties plus type-specific product or checkout fields. Any
 * combination it does not recognise yields null, which the tracker treats as "do not log".
 * extractItems reads the "items" list of a purchase event into ItemPurchase values, filling
 * defaults for missing fields. The "Purchase" name produced here is the signal the tracker uses to
 * call extractItems, so the two methods must stay in step.
 */
package ui

import app.event.AddToCartEvent
import app.event.AnalyticsEvent
import app.event.Checkout2 as CheckoutEvent
import app.event.LocalisationEvent
import app.event.RemoveFromCart
import app.event.ScreenView
import app.event.SignIn
import app.event.SignUp
import params.getIntOrNull
import params.getOptionalString
import params.getPrice
import params.getString
import params.getStringOrDefault
import app.helpers.isCheckoutCartScreen
import app.helpers.isCheckoutPaymentScreen
import app.helpers.isCheckoutShippingScreen
import app.helpers.isProductDetailScreen
import com.braze.models.outgoing.BrazeProperties as EventProperties
import java.math.BigDecimal

class DefaultBrazeAnalyticsConverter : BrazeAnalyticsConverter {
    override fun convert(event: AnalyticsEvent): BrazeCustomEvent? {
        val eventName = event.eventName
        val data = event.data

        // Dispatch goes first by event type and then by eventName, so a SignIn with
        // "sign_in_success" becomes "Login Success" while a SignIn with any other name, or an
        // unlisted type, returns null.
        return when (event) {

            is LocalisationEvent -> when (eventName) {
                "localise_error" -> BrazeCustomEvent("Localise Failure", buildProperties(data))
                "localise_success" -> BrazeCustomEvent("Localise Success", buildProperties(data))
                else -> null
            }

            is AddToCartEvent -> if (eventName == "add_to_cart") {
                // Product fields are added on top of the base properties, and quantity is
                // stringified, so 2 becomes "2" and a missing or null value becomes "undefined".
                val properties = buildProperties(data).apply {
                    put("product_id", data.getString("item_id"))
                    put("product_name", data.getString("item_name"))
                    put("product_price", data.getPrice())
                    put("product_variant", data.getString("item_variant"))
                    put("product_quantity", data["quantity"]?.toString() ?: "undefined")
                }
                BrazeCustomEvent("Add To Cart", properties)
            } else null

            is RemoveFromCart -> {
                // Unlike add to cart, every RemoveFromCart event is mapped whatever its eventName.
                val properties = buildProperties(data).apply {
                    put("product_id", data.getString("item_id"))
                    put("product_name", data.getString("item_name"))
                    put("product_price", data.getPrice())
                    put("product_variant", data.getString("item_variant"))
                    put("product_quantity", data["quantity"]?.toString() ?: "undefined")
                }
                BrazeCustomEvent("Remove From Cart", properties)
            }

            is CheckoutEvent -> {
                // "purchase_success" becomes "Purchase", which makes the tracker also log the
                // per-item purchases from extractItems.
                when (eventName) {
                    "purchase_success" -> {
                        val properties = buildProperties(data).apply {
                            put("payment_type", data.getString("payment_type"))
                            put("purchase_method", data.getString("purchase_method"))
                        }
                        BrazeCustomEvent("Purchase", properties)
                    }
                    "Order Submit" -> BrazeCustomEvent("Order Submit", buildProperties(data))
                    else -> null
                }
            }

            is SignIn -> if (eventName == "sign_in_success") BrazeCustomEvent(
                "Login Success",
                buildProperties(data)
            ) else null

            is SignUp -> if (eventName == "sign_up_success") BrazeCustomEvent(
                "Registration Success",
                buildProperties(data)
            ) else null

            is ScreenView -> when {
                // The when branches are tested in order and the first match wins, so a
                // "product-list" screen type takes precedence over the helper predicates below.
                data.getOptionalString("screen_type") == "product-list" -> BrazeCustomEvent(
                    "Product List",
                    buildProperties(data).apply {
                        put("product_category", data.getString("screen_name"))
                    }
                )

                isProductDetailScreen(data) -> BrazeCustomEvent(
                    "Product Details",
                    buildProperties(data).apply {
                        put("product_detail", data.getString("screen_name"))
                    }
                )

                // All three checkout screens share the name "checkout" and are told apart only by
                // checkout_step 1, 2 or 3.
                isCheckoutCartScreen(data) -> BrazeCustomEvent(
                    "checkout",
                    buildProperties(data).apply {
                        put("checkout_step", 1)
                    }
                )

                isCheckoutPaymentScreen(data) -> BrazeCustomEvent(
                    "checkout",
                    buildProperties(data).apply {
                        put("checkout_step", 2)
                    }
                )

                isCheckoutShippingScreen(data) -> BrazeCustomEvent(
                    "checkout",
                    buildProperties(data).apply {
                        put("checkout_step", 3)
                    }
                )

                else -> null
            }

            else -> null
        }
    }


    override fun extractItems(event: AnalyticsEvent): List<ItemPurchase> {
        // A missing "items" value, or one that is not a list, gives an empty list, so no purchases
        // are logged.
        val items = event.data["items"] as? List<*> ?: return emptyList()

        // Elements that are not a HashMap are dropped by mapNotNull. Missing strings default to
        // "undefined" and quantity to 1. price is kept only when it already is a BigDecimal, so a
        // Double such as 9.99 becomes ZERO.
        return items.mapNotNull {
            (it as? HashMap<String, Any>)?.let { map ->
                ItemPurchase(
                    productId = map.getStringOrDefault("item_id", "undefined"),
                    productName = map.getStringOrDefault("item_name", "undefined"),
                    currencyCode = map.getStringOrDefault("platform_currency", "undefined"),
                    price = map["price"] as? BigDecimal ?: BigDecimal.ZERO,
                    quantity = map.getIntOrNull("quantity") ?: 1
                )
            }
        }
    }

    /**
     * Every mapped event carries these six base properties, with customer_device fixed to
     * "mobile", missing keys set to "undefined", and the occasion key stored as disposition. A
     * fresh EventProperties is built on each call, so one branch's additions never leak into
     * another.
     */
    fun buildProperties(data: HashMap<String, Any?>) = EventProperties().apply {
        put("country", data.getStringOrDefault("platform_country", "undefined"))
        put("customer_device", "mobile")
        put("customer_status", data.getStringOrDefault("customer_status", "undefined"))
        put("disposition", data.getStringOrDefault("occasion", "undefined"))
        put("store_id", data.getStringOrDefault("store_id", "undefined"))
        put("user_status", data.getStringOrDefault("user_status", "undefined"))
    }
}
