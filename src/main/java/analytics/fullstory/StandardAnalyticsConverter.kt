/*
 * Maps specific app analytics events to FullStory events and returns null for anything it does not
 * recognise. It matches the event's runtime type first, then usually its event name or a key in
 * its data map, and each match builds a fixed FullStory event name. Product data from cart, view
 * and select events is reshaped by mapProductAttributes into string-valued product fields. A
 * completed purchase expands into an order event followed by one event per purchased item.
 */
package analytics.fullstory

import analytics.fullstory.FullStoryEvent.FullStoryCustomEvent
import params.EventParams
import app.event.AddToCartEvent
import app.event.AnalyticsEvent
import app.event.AnalyticsEventWrapper
import app.event.Checkout2
import app.event.CheckoutItems
import app.event.Cta
import app.event.LocalisationEvent
import app.event.LoginEvent
import app.event.RemoveFromCart
import app.event.ScreenView
import app.event.SelectItemProduct
import app.event.SelectPromotion
import app.event.Selection
import app.event.SignUp
import app.event.ViewCartListEvent
import app.event.ViewCategoryEvent
import app.event.ViewItemEvent

internal class StandardAnalyticsConverter : AnalyticsConverter {
    override fun convert(eventData: AnalyticsEvent): FullStoryEvent? {
        when (eventData) {
            is ScreenView -> {
                // A missing or non-String screen_name drops the event. Only the localisation
                // screens below are forwarded, and the four dead-end screens all collapse into one
                // Failed Localisation event.
                val screenName = eventData.data["screen_name"] as? String ?: return null
                when (screenName) {
                    "home.localise" -> return createEvent("Localisation Started")
                    "home.localise.deadend.nocollection",
                    "home.localise.deadend.hutclosed.collection",
                    "home.localise.deadend.collection",
                    "home.localise.deadend.hutclosed" -> return createEvent("Failed Localisation")

                    else -> return null
                }
            }

            is Cta -> {
                // A null event name drops the event; signin_cta and localise_auto are the only
                // CTAs mapped.
                val eventName = eventData.eventName ?: return null
                when (eventName) {
                    "signin_cta" -> return FullStoryCustomEvent("Login Started", hashMapOf())
                    "localise_auto" -> return createEvent("Auto Localisation")
                    else -> return null
                }
            }

            is LocalisationEvent -> {
                val eventName = eventData.eventName
                return if (eventName == "localise_success") {
                    createEvent("Successful Localisation")
                } else {
                    null
                }
            }

            is Selection -> {
                val eventName = eventData.eventName
                return if (eventName == "dispostion_selection") {
                    createEvent("Localisation Started")
                } else {
                    null
                }
            }

            is AddToCartEvent -> {
                // Adding and removing both read the product fields straight from the event's data
                // map.
                val eventAttributes = mapProductAttributes(eventData.data)
                return FullStoryCustomEvent("Cart Addition", eventAttributes)
            }

            is RemoveFromCart -> {
                val eventAttributes = mapProductAttributes(eventData.data)
                return FullStoryCustomEvent("Cart Removal", eventAttributes)
            }

            is Checkout2 -> {
                val eventName = eventData.eventName
                // Only a successful purchase is forwarded; any other checkout name returns null.
                if (eventName != "purchase_success") return null
                // The transaction id is stringified through a template, so a missing id becomes
                // the text null rather than dropping the event.
                val attributes = hashMapOf<String, Any>(
                    "orderId_str" to "${eventData.data["transaction_id"]}"
                )
                val fullStoryEvents = mutableListOf<FullStoryEvent.FullStoryArrayOfCustomEvents.Item>()
                fullStoryEvents.add(
                    FullStoryEvent.FullStoryArrayOfCustomEvents.Item(
                        "Order Completed",
                        attributes
                    )
                )

                // A missing or non-list items value yields no product events, leaving only the
                // order event. Each item map is passed through unchanged as attributes, so two
                // items give three events: Order Completed, then two Product Purchased.
                val purchaseItems = (eventData.data["items"] as? List<HashMap<String, Any>>) ?: emptyList()
                purchaseItems.forEach { purchaseItem ->
                    fullStoryEvents.add(
                        FullStoryEvent.FullStoryArrayOfCustomEvents.Item(
                            "Product Purchased",
                            purchaseItem
                        )
                    )
                }
                return FullStoryEvent.FullStoryArrayOfCustomEvents(fullStoryEvents)
            }

            is CheckoutItems -> {
                // Names other than the three below fall out of this branch and reach the final
                // return null.
                when (eventData.eventName) {
                    "begin_checkout" -> {
                        val attributes = hashMapOf<String, Any>()
                        // The value attribute is set only when total is present, stored as its
                        // string form; otherwise Checkout Started is sent with no attributes.
                        eventData.data["total"]?.let { total ->
                            attributes["value"] = total.toString()
                        }
                        return FullStoryCustomEvent("Checkout Started", attributes)
                    }

                    "add_shipping_info" -> {
                        // Shipping tier and payment type are always set through string templates,
                        // even when the key is absent from the data.
                        val attributes = hashMapOf<String, Any>(
                            "shipping_tier" to "${eventData.data["shipping_tier"]}"
                        )
                        return FullStoryCustomEvent("Checkout Shipping", attributes)
                    }

                    "add_payment_info" -> {
                        val attributes = hashMapOf<String, Any>(
                            "payment_type" to "${eventData.data["payment_type"]}"
                        )
                        return FullStoryCustomEvent("Checkout Payment", attributes)
                    }
                }
            }

            is ViewCartListEvent -> {
                return createEvent("View Cart")
            }

            is ViewItemEvent -> {
                // Only the first item in the list is used. A missing list, an empty list or an
                // empty first map drops the event.
                var attributes =
                    (eventData.data["items"] as? List<HashMap<String, Any>>)?.firstOrNull()
                if (attributes.isNullOrEmpty()) return null
                // apply writes into the item map taken from the event data itself, normalising
                // quantity to a string there: no quantity gives "1", and quantity 3 gives "3".
                // mapProductAttributes then copies that value.
                attributes = attributes.apply {
                    put("quantity", "${getOrDefault("quantity", 1)}")
                }
                return FullStoryCustomEvent("View Product", mapProductAttributes(attributes))
            }

            is ViewCategoryEvent -> {
                // The category comes from item_list_id through EventParams, with an empty string
                // passed as the fallback.
                val attributes = hashMapOf<String, Any>(
                    "category" to EventParams.getStringOrDefault(
                        eventData.data,
                        "item_list_id",
                        ""
                    )
                )
                return FullStoryCustomEvent("View Category", attributes)
            }

            is LoginEvent -> {
                val eventName = eventData.eventName
                return if (eventName == "login") {
                    FullStoryCustomEvent("Successful Login", hashMapOf())
                } else {
                    null
                }
            }

            is SelectPromotion -> {
                return createEvent("Select Promotion")
            }

            is SelectItemProduct -> {
                // Uses the same first-item and quantity handling as View Product, here without
                // apply; the put also changes the event's own item map.
                val attributes = (eventData.data["items"] as? List<HashMap<String, Any>>)?.firstOrNull()
                if (attributes.isNullOrEmpty()) return null
                attributes.put("quantity", "${attributes.getOrDefault("quantity", 1)}")
                return FullStoryCustomEvent("Select Product", mapProductAttributes(attributes))
            }

            is SignUp -> {
                val eventName = eventData.eventName
                return when (eventName) {
                    "signup_login_started" -> FullStoryCustomEvent("Signup Started", hashMapOf())
                    "sign_up_success" -> FullStoryCustomEvent("Successful Signup", hashMapOf())
                    else -> null
                }
            }

            is AnalyticsEventWrapper -> {
                // For signup_login, step1 is checked before step2, so data holding both keys
                // reports Login Submitted.
                val eventName = eventData.eventName
                val step1 = eventData.data["step1"]
                val step2 = eventData.data["step2"]

                if (eventName == "signup_login") {
                    return if (step1 != null) {
                        FullStoryCustomEvent("Login Submitted", hashMapOf())
                    } else if (step2 != null) {
                        FullStoryCustomEvent("Signup Step2", hashMapOf())
                    } else {
                        null
                    }
                }
                return null
            }

            else -> {}
        }
        // Reached through the else branch and by any CheckoutItems name not matched above.
        return null
    }

    /**
     * Builds an event with an empty, mutable attribute map.
     */
    fun createEvent(eventName: String) =
        FullStoryCustomEvent(eventName, hashMapOf())

    /**
     * Renames product keys to FullStory field names and stringifies every value. getOrDefault
     * substitutes only for absent keys, so a key present with a null value becomes the text null.
     * A missing quantity becomes "0", unlike the "1" that the view and select branches write
     * before calling this. Price comes from EventParams.getPrice over the whole map.
     */
    fun mapProductAttributes(attributes: Map<String, Any?>): HashMap<String, Any> {
        return hashMapOf(
            "product_id" to "${attributes.getOrDefault("item_id", "")}",
            "product_name" to "${attributes.getOrDefault("item_name", "")}",
            "category" to "${attributes.getOrDefault("item_category", "")}",
            "product_variant" to "${attributes.getOrDefault("item_variant", "")}",
            "price" to EventParams.getPrice(attributes).toString(),
            "quantity" to "${attributes.getOrDefault("quantity", "0")}"
        )
    }
}
