/*
 * Maps app analytics events onto named Branch events in a single convert call. One when checks the
 * event's class in a fixed order, then usually narrows by componentId or by a value in the event's
 * data map to pick a fixed event name. The purchase case also copies money fields and builds a
 * content item for each ordered item. Any class not listed, or a listed class whose sub-key
 * matches no case, leaves the result null, so callers get null rather than an empty event. The
 * class holds no state, so one instance can serve every call.
 */
package branch

import app.event.AddToCartEvent
import app.event.AnalyticsEvent
import app.event.Checkout2
import app.event.CheckoutItems
import app.event.Coupon2
import app.event.Cta
import app.event.HeaderNavigationEvent
import app.event.ItemDetailEvent
import app.event.LocalisationEvent
import app.event.PromotionTracking
import app.event.ScreenView
import app.event.SelectItemProduct
import app.event.Selection
import app.event.SignIn
import app.event.SignUp
import app.event.StoreFinder
import extensions.doubleValue
import extensions.optDouble
import extensions.optString
import extensions.stringOrDefault
import extensions.stringValue
import io.branch.referral.Defines.Jsonkey
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.CurrencyType
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata

class DefaultBranchAnalyticsConverter : BranchAnalyticsConverter {

    /**
     * Builds at most one BranchEvent; each branch assigns eventBuilder at most once, and that
     * value is returned.
     */
    override fun convert(analyticsEvent: AnalyticsEvent): BranchEvent? {

        var eventBuilder: BranchEvent? = null

        // Branches are checked top to bottom and the first matching type wins, so an event that is
        // an instance of two listed types gets the earlier mapping.
        when {
            analyticsEvent is ScreenView -> {
                // The screen name is turned into text with a template, so a missing key becomes
                // the string "null", matches no case, and leaves the result null.
                when ("${analyticsEvent.data["screen_name"]}") {
                    "home.localise.map" -> {

                        // Only an exact "collection" occasion gives LOCALIZATION_TA_START; any
                        // other value, including a missing one, falls to
                        // LOCALIZATION_DELIVERY_START.
                        if (analyticsEvent.data.stringValue("occasion") == "collection") {
                            eventBuilder = BranchEvent("LOCALIZATION_TA_START")
                        }
                        else {
                            eventBuilder = BranchEvent("LOCALIZATION_DELIVERY_START")
                        }
                    }
                    "view-cart" -> {
                        eventBuilder = BranchEvent("VIEW_CART")
                    }
                    "checkout" -> {
                        eventBuilder = BranchEvent("VIEW_CHECKOUT")
                    }

                }

            }
            analyticsEvent is LocalisationEvent -> {
                // Only the two listed componentIds produce an event; any other value returns null.
                when (analyticsEvent.componentId) {
                    "localise_success" -> {
                        eventBuilder = BranchEvent("LOCALISATION_SUCCESS")
                    }
                    "localise_error" -> {
                        eventBuilder = BranchEvent("LOCALISATION_ERROR")
                    }
                }
            }
            // Add-to-cart and item-detail events map unconditionally, with no payload copied; item
            // detail becomes ADD_TO_DEAL.
            analyticsEvent is AddToCartEvent -> {
                eventBuilder = BranchEvent("ADD_TO_CART")
            }
            analyticsEvent is ItemDetailEvent -> {
                eventBuilder = BranchEvent("ADD_TO_DEAL")
            }
            analyticsEvent is SignIn -> {

                // The name comes from Branch's standard LOGIN event via getName(), not a custom
                // string.
                eventBuilder = BranchEvent(BRANCH_STANDARD_EVENT.LOGIN.getName())
            }
            analyticsEvent is SignUp -> {
                // Only "sign_up_success" maps, to Branch's standard COMPLETE_REGISTRATION name;
                // other sign-up componentIds give null.
                @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
                when (analyticsEvent.componentId) {
                    "sign_up_success" -> {
                        eventBuilder = BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION.getName())
                    }
                }
            }
            analyticsEvent is Checkout2 -> {
                // Three purchase stages map here; only "purchase_success" carries money fields and
                // items, while the failure and initiate events carry just the transaction ID.
                when (analyticsEvent.componentId) {
                    "purchase_success" -> {
                        eventBuilder =
                            BranchEvent("PURCHASE").apply {
                                // Tax, revenue, coupon and shipping are read from data keys of the
                                // same names and stored under Branch's Jsonkey names; currency is
                                // the one field read from "platform_currency" instead.
                                addStandardProperty(
                                    Jsonkey.Tax.getKey(),
                                    analyticsEvent.data.doubleValue("tax")
                                )
                                addStandardProperty(
                                    Jsonkey.Revenue.getKey(),
                                    analyticsEvent.data.doubleValue("revenue")
                                )
                                addStandardProperty(
                                    Jsonkey.Coupon.getKey(),
                                    analyticsEvent.data.stringValue("coupon")
                                )
                                // The value returned by CurrencyType.getValue is stored in its toString()
                                // form.
                                addStandardProperty(
                                    Jsonkey.Currency.getKey(),
                                    CurrencyType.getValue(
                                        analyticsEvent.data.stringValue("platform_currency")
                                    ).toString()
                                )
                                addStandardProperty(
                                    Jsonkey.Shipping.getKey(),
                                    analyticsEvent.data.doubleValue("shipping")
                                )
                                setTransactionID(analyticsEvent.data.stringValue("transaction_id"))
                                val key = Jsonkey.CustomerEventAlias.getKey()
                                // Toggles the alias key: it is added with "purchase_ad_alias" when
                                // absent and removed when already present, so the outcome depends
                                // on what the new event already holds.
                                if (!topLevelProperties.containsKey(key)) {
                                    topLevelProperties.put(key, "purchase_ad_alias")
                                } else {
                                    topLevelProperties.remove(key)
                                }
                                // customer_id goes in as custom data, not as a standard property.
                                addCustomDataProperty("customer_id", analyticsEvent.data.stringValue("customer_id"))

                            }

                        // Content items built from the ordered items
                        val properties = (analyticsEvent.data["items"] as? List<HashMap<String, Any?>>)?.let {
                            // The cast checks only that "items" is a List; a missing or non-list
                            // value gives an empty list and no buyer items.
                            it.map { data ->
                                BranchUniversalObject()
                                    .setCanonicalIdentifier(data.optString("item_id").orEmpty())
                                    .setContentMetadata(
                                        ContentMetadata().apply {
                                            // Missing names become empty strings, and a missing
                                            // item currency falls back to "undefined" before
                                            // CurrencyType.getValue looks it up.
                                            productName = data.stringOrDefault("item_name", "")
                                            price = data.optDouble("price")
                                            currencyType = CurrencyType.getValue(
                                                data.stringOrDefault("platform_currency", "undefined")
                                            )
                                            // Quantity is used only when stored as an Int: 2
                                            // becomes 2.0, while a Long 2, a Double or a missing
                                            // value becomes 0.0.
                                            quantity = ((data["quantity"] as? Int) ?: 0).toDouble()
                                        }
                                    )
                            }
                        } ?: emptyList()

                        // Items are appended after the event is built; an empty list adds nothing.
                        eventBuilder.buyerItems.addAll(properties)
                    }
                    "purchase_failure" -> {
                        eventBuilder =
                            BranchEvent("PURCHASE_FAILURE").apply {
                                setTransactionID(analyticsEvent.data.stringValue("transaction_id"))
                            }
                    }
                    "initiate_purchase" -> {
                        eventBuilder =
                            BranchEvent("INITIATE_PURCHASE").apply {
                                setTransactionID(analyticsEvent.data.stringValue("transaction_id"))
                            }
                    }
                }
            }
            analyticsEvent is CheckoutItems -> {
                // Only "add_payment_info" maps; other checkout-item componentIds give null.
                when (analyticsEvent.componentId) {
                    "add_payment_info" -> {
                        eventBuilder = BranchEvent("ADD_PAYMENT_INFO")
                    }
                }
            }
            // Coupon, item selection and store finder events each map to one fixed name, whatever
            // their componentId or data.
            analyticsEvent is Coupon2 -> {
                eventBuilder =
                    BranchEvent("VIEW_ADD_COUPON")
            }
            analyticsEvent is Selection -> {
                @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
                when (analyticsEvent.componentId) {
                    "vegetarian_toggle" -> {
                        // An exact "selected" value gives VEGETARIAN_ON; any other value, or none,
                        // gives VEGETARIAN_OFF.
                        if (analyticsEvent.data.stringValue("selection") == "selected") {
                            eventBuilder = BranchEvent("VEGETARIAN_ON")
                        }
                        else {
                            eventBuilder = BranchEvent("VEGETARIAN_OFF")
                        }
                    }
                }
            }
            analyticsEvent is SelectItemProduct -> {
                eventBuilder = BranchEvent("VIEW_ITEM")
            }
            analyticsEvent is Cta -> {
                // Both the componentId "signin_cta" and the exact, case-sensitive cta text
                // "continue as guest" must match; otherwise the result is null.
                when (analyticsEvent.componentId) {
                    "signin_cta" -> {
                        when (analyticsEvent.data.stringValue("cta")) {
                            "continue as guest" -> {
                                eventBuilder =
                                    BranchEvent("CONTINUE_AS_GUEST")
                            }
                        }
                    }
                }
            }
            analyticsEvent is StoreFinder -> {
                eventBuilder =
                    BranchEvent("TAKEAWAY_SELECTED_HUT")
            }
            analyticsEvent is HeaderNavigationEvent -> {
                @Suppress(
                    "NON_EXHAUSTIVE_WHEN_STATEMENT"
                )
                // The raw data value is compared with each string by equality, so only a String
                // equal to a listed category gives a menu event; anything else falls to the empty
                // else and leaves null.
                when (analyticsEvent.data["category_id"]) {
                    "deals" -> {
                        eventBuilder =
                            BranchEvent("VIEW_MENU_DEALS")
                    }
                    "pizzas" -> {
                        eventBuilder =
                            BranchEvent("VIEW_MENU_PIZZAS")
                    }
                    "melts" -> {
                        eventBuilder =
                            BranchEvent("VIEW_MENU_MELTS")
                    }
                    "sides" -> {
                        eventBuilder =
                            BranchEvent("VIEW_MENU_SIDES")
                    }
                    "pastas" -> {
                        eventBuilder =
                            BranchEvent("VIEW_MENU_PASTAS")
                    }
                    "desserts" -> {
                        eventBuilder =
                            BranchEvent("VIEW_MENU_DESSERTS")
                    }
                    "drinks" -> {
                        eventBuilder =
                            BranchEvent("VIEW_MENU_DRINKS")
                    }
                    else -> {
                    }
                }
            }
            analyticsEvent is PromotionTracking -> {
                // The event name is the componentId itself, and six data keys are copied as custom
                // data under the same names, unlike the other branches, which use fixed names.
                eventBuilder =
                    BranchEvent(analyticsEvent.componentId).apply {
                        addCustomDataProperty("customer_id", analyticsEvent.data.stringValue("customer_id"))
                        addCustomDataProperty("day_of_week", analyticsEvent.data.stringValue("day_of_week"))
                        addCustomDataProperty("sector", analyticsEvent.data.stringValue("sector"))
                        addCustomDataProperty("locale", analyticsEvent.data.stringValue("locale"))
                        addCustomDataProperty("data", analyticsEvent.data.stringValue("data"))
                        addCustomDataProperty("error", analyticsEvent.data.stringValue("error"))
                    }
            }
        }
        return eventBuilder
    }
}
