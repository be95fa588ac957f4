/*
 * Turns the app's analytics events into MoEngage custom events. mapEvent picks a branch by the
 * event's runtime type, and often by its name. It then copies chosen entries of the event's data
 * map into a fresh Properties object under MoEngage-facing keys, and returns that object with an
 * event name. Many branches also push user attributes straight to the SDK's default instance
 * through sendUserAttribute while mapping, so mapEvent is not free of side effects. Most branches
 * share putIfNotNull, which drops absent values, and mapOrderType, which normalises order-type
 * codes. The held Context is used only when attributes are saved.
 */
package app.analytics

import android.content.Context
import params.EventParams
import com.moengage.core.internal.utils.getAttributeType
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import app.event.AnalyticsEvent
import app.event.AppOpen
import app.event.CartView
import app.event.CheckoutDetail
import app.event.CheckoutStage
import app.event.Cta
import app.event.CouponApply
import app.event.CustomisedToppings
import app.event.FilterAppliedEvent
import app.event.HeaderNavigationEvent
import app.event.LastKnownLocationEvent
import app.event.LocalizationFailure
import app.event.OtpSubmittedEvent as OtpSubmitted
import app.event.PaymentPageOpen
import app.event.AnalyticsMapEvent as PlaceOrder
import app.event.ProductView
import app.event.UserLocation
import app.model.GeoLocation2
import java.util.GregorianCalendar
import com.moengage.core.internal.model.Attribute as UserAttribute
import com.moengage.core.Properties as EventProperties

/**
 * The Context passed in here goes to the SDK on each attribute save. The mapper holds no other
 * state, so one instance can map any number of events.
 */
class MoengageEventMapper(val context: Context) : ServiceSource {

    // Returns null for events that have no MoEngage counterpart
    override fun mapEvent(event: AnalyticsEvent): MoengageCustomEvent? {
        // Branches are tested top to bottom with is-checks, so an event matching several types
        // takes the first one. Every branch except UserLocation returns on its own. Inner when
        // blocks on event.name() return null for any name they do not list.
        when (event) {
            is app.event.SignIn -> when(event.name()) {
                "migration on MoE" -> {
                    // Profile fields from the migration sign-in become event properties. A getter
                    // result that is null leaves its key out instead of storing null.
                    val params = EventProperties()
                    putIfNotNull(params, "First name", EventParams.getString(event.data, "firstName"))
                    putIfNotNull(params, "Last Name", EventParams.getString(event.data, "lastName"))
                    putIfNotNull(params, "Email", EventParams.getString(event.data, "email"))
                    putIfNotNull(params, "Phone Number",EventParams.getPhone(event.data))
                    putIfNotNull(params, "gender", EventParams.getString(event.data, "gender"))
                    // Safe casts turn a birthday part stored as anything but Int, such as a Long
                    // or a String, into null, and then the whole Birthday property is skipped.
                    val year = event.data["year_birthday"] as? Int
                    val month = event.data["month_birthday"] as? Int
                    val day = event.data["day_birthday"] as? Int
                    // GregorianCalendar is lenient by default, so out-of-range parts roll over
                    // instead of failing. Year 1990, month 13, day 1 becomes January 1, 1991.
                    // Valid input 1990/5/14 yields a Date for midnight of May 14, 1990 in the
                    // device's default time zone.
                    if (year != null && month != null && day != null) {
                        // Calendar months are zero-based
                        params.put("Birthday", GregorianCalendar(year, month-1, day).time)
                    }
                    return MoengageCustomEvent("migration on MoE", params)
                }
                "sign_in_failure" -> {
                    // Failure and success both map to the single Login event name, and only the
                    // status property tells them apart.
                    val params = EventProperties()
                    putIfNotNull(params, "status", "failed")
                    return MoengageCustomEvent("Login", params)
                }
                "sign_in_success" -> {
                    val params = EventProperties()
                    putIfNotNull(params, "status", "Successful")
                    return MoengageCustomEvent("Login", params)
                }
                else -> return null
            }
            is app.event.SignUp -> when(event.name()) {
                "sign_up_success" -> {
                    // Sign-up success copies the same profile and birthday fields as the migration
                    // case, but is sent under the name Registration.
                    val params = EventProperties()
                    putIfNotNull(params, "First name", EventParams.getString(event.data, "firstName"))
                    putIfNotNull(params, "Last Name", EventParams.getString(event.data, "lastName"))
                    putIfNotNull(params, "Email", EventParams.getString(event.data, "email"))
                    putIfNotNull(params, "Phone Number",EventParams.getPhone(event.data))
                    putIfNotNull(params, "gender", EventParams.getString(event.data, "gender"))
                    val year = event.data["year_birthday"] as? Int
                    val month = event.data["month_birthday"] as? Int
                    val day = event.data["day_birthday"] as? Int
                    if (year != null && month != null && day != null) {
                        // Calendar months are zero-based
                        params.put("Birthday", GregorianCalendar(year, month-1, day).time)
                    }
                    return MoengageCustomEvent("Registration", params)
                }
                else -> return null
            }
            is OtpSubmitted -> {
                // Both properties are copied as they are stored. A missing login_source or status
                // just leaves that key out, and the event is still returned.
                val params = EventProperties()
                putIfNotNull(params, "login_source", EventParams.getString(event.data, "login_source"))
                putIfNotNull(params, "status", EventParams.getString(event.data, "status"))
                return MoengageCustomEvent("Otp_Submitted", params)
            }
            is app.event.Selection -> {
                // Only the name dispostion_selection, spelled exactly so, is mapped. Any other
                // Selection event yields null.
                when(event.name()) {
                    "dispostion_selection" -> {
                        val params = EventProperties()
                        // mapOrderType returns null for any code other than delivery or
                        // collection. In that case neither the Order Type property nor the Last
                        // Order Type attribute is written.
                        putIfNotNull(params, "Order Type", mapOrderType(EventParams.getString(event.data,"selection")))
                        sendUserAttribute("Last Order Type", mapOrderType(EventParams.getString(event.data,"selection")))
                        return MoengageCustomEvent("Type of order", params)
                    }
                    else -> return null
                }
            }
            is AppOpen -> {
                // The comparison is exact and case-sensitive. Only the string logged in counts, so
                // Logged In or any other value gives false.
                val isLoginUser = EventParams.getString(event.data,"user_status").equals("logged in")
                // Comparing with true turns a null or missing flag into false. Address Set and
                // Logged In User are therefore always present as Booleans.
                val isAddressSet = EventParams.getBoolean(event.data, "Address Set") == true
                val params = EventProperties()
                putIfNotNull(params, "Address Set", isAddressSet)
                putIfNotNull(params,"Logged In User",isLoginUser)
                // Store details and their user attributes are sent only when an address is set.
                // Otherwise the App Open event carries just the two flags.
                if(isAddressSet) {
                    putIfNotNull(params, "Store Name", EventParams.getString(event.data,"Store Name"))
                    putIfNotNull(params, "Store ID", EventParams.getString(event.data,"store_id"))
                    putIfNotNull(params, "Store City", EventParams.getString(event.data,"Store City"))
                    putIfNotNull(params, "Store State", EventParams.getString(event.data,"Store State"))
                    putIfNotNull(params, "Order Type", mapOrderType(EventParams.getString(event.data, "occasion")))

                    // Attribute keys differ from property keys here: store_id is saved as Store
                    // Code, and Store City as Last Known City. Renaming a key on one side does not
                    // rename it on the other.
                    sendUserAttribute("Store Name",EventParams.getString(event.data,"Store Name"))
                    sendUserAttribute("Store Code",EventParams.getString(event.data,"store_id"))
                    sendUserAttribute("Last Known City",EventParams.getString(event.data,"Store City"))
                    sendUserAttribute("Last Known State",EventParams.getString(event.data,"Store State"))
                    sendUserAttribute("Last Order Type", mapOrderType(EventParams.getString(event.data, "occasion")))
                }
                return MoengageCustomEvent("App Open", params)
            }
            is LastKnownLocationEvent -> {
                // Copies the same store fields as App Open plus the region, without any address
                // check. sendUserAttribute skips each attribute whose value is null.
                val params = EventProperties()

                putIfNotNull(params, "Store Name",EventParams.getString(event.data,"Store Name"))
                putIfNotNull(params, "Store ID",EventParams.getString(event.data,"store_id"))
                putIfNotNull(params, "Store City",EventParams.getString(event.data,"Store City"))
                putIfNotNull(params, "Store State",EventParams.getString(event.data,"Store State"))
                putIfNotNull(params, "Store Region", EventParams.getString(event.data,"Store Region"))

                sendUserAttribute("Store Name",EventParams.getString(event.data,"Store Name"))
                sendUserAttribute("Store Code",EventParams.getString(event.data,"store_id"))
                sendUserAttribute("Last Known City",EventParams.getString(event.data,"Store City"))
                sendUserAttribute("Last Known State",EventParams.getString(event.data,"Store State"))
                sendUserAttribute("Last Known Region", EventParams.getString(event.data,"Store Region"))

                return MoengageCustomEvent("Localization success", params)
            }
            is LocalizationFailure -> {
                val params = EventProperties()
                // The failure reason and order type are sent, and the order type is left out when
                // mapOrderType does not recognise the occasion.
                putIfNotNull(params, "Error",EventParams.getString(event.data,"error"))
                putIfNotNull(params, "Order Type", mapOrderType(EventParams.getString(event.data, "occasion")))
                // getValue checks only that both coordinates are present. The casts below then
                // need both to be stored as Double. If either coordinate is missing, the event is
                // sent without LAT/Long.
                if(EventParams.getValue(event.data, "latitude") != null && EventParams.getValue(event.data, "longitude")!=null) {
                    val latitude = event.data["latitude"] as Double
                    val longitude = event.data["longitude"] as Double
                    // Both coordinates are wrapped in one GeoLocation2, so they travel together as
                    // a single property value.
                    val location = GeoLocation2(latitude, longitude)
                    putIfNotNull(params, "LAT/Long" ,location)
                }
                return MoengageCustomEvent("Localization failure", params)
            }
            is HeaderNavigationEvent -> {
                val params = EventProperties()
                putIfNotNull(params, "Category Selected", EventParams.getString(event.data,"category_id"))
                putIfNotNull(params,"Deeplink", "shopapp://menu?category=${EventParams.getString(event.data, "category_id")}")

                // The chosen category is also saved on the user profile as Last Category Selected.
                sendUserAttribute("Last Category Selected", EventParams.getString(event.data, "category_id"))
                return MoengageCustomEvent("Menu",params)
            }
            is FilterAppliedEvent -> {
                val params = EventProperties()
                // Veg Only becomes both an event property and a user attribute. When the flag is
                // missing, neither is written.
                putIfNotNull(params, "Veg Only",EventParams.getBoolean(event.data, "Veg Only"))
                putIfNotNull(params,"Deeplink", "shopapp://menu?category=${EventParams.getString(event.data, "category_id")}")

                sendUserAttribute("Veg Only", EventParams.getBoolean(event.data, "Veg Only"))
                return MoengageCustomEvent("Filter applied",params)
            }
            is ProductView -> {
                // The event name comes from the event_name entry, with Product view as the
                // fallback, so one ProductView type can feed several MoEngage event names.
                val eventName = EventParams.getStringOr(event.data, "event_name", "Product view")
                val params = EventProperties()
                putIfNotNull(params,"Item ID", EventParams.getString(event.data, "item_id"))
                putIfNotNull(params,"Product Name", EventParams.getString(event.data, "item_name"))
                putIfNotNull(params,"MRP", EventParams.getDouble(event.data, "price"))
                putIfNotNull(params,"Size", EventParams.getString(event.data, "Size"))
                putIfNotNull(params,"Crust", EventParams.getString(event.data, "Crust"))
                putIfNotNull(params,"Extra Chesse", EventParams.getBoolean(event.data, "Extra Chesse"))
                // Toppings, deal products and Topping are passed in whatever type the caller
                // stored, with no typed getter. Only the scalar fields above are read through
                // EventParams getters.
                putIfNotNull(params,"Default Toppings", event.data["Default Toppings"])
                putIfNotNull(params,"Customised Toppings", event.data["Customised Toppings"])
                putIfNotNull(params,"Deal Products",event.data["Deal Products"])
                putIfNotNull(params,"Product Image URL", EventParams.getString(event.data, "Product Image URL"))
                putIfNotNull(params,"Product Category", EventParams.getString(event.data, "Product Category"))
                putIfNotNull(params,"Topping",event.data["Topping"])
                return MoengageCustomEvent(eventName, params)
            }
            is CustomisedToppings -> {
                val eventName = EventParams.getStringOr(event.data,"event_name", "Customised Toppings")
                val params = EventProperties()
                // All three topping entries are forwarded raw. An event with none of them is still
                // returned, with empty properties.
                putIfNotNull(params,"Default", event.data["Default"])
                putIfNotNull(params,"Add topping",event.data["Add topping"])
                putIfNotNull(params,"remove topping",event.data["remove topping"])
                return MoengageCustomEvent(eventName, params)
            }
            is CartView -> {
                // The name falls back to View Cart. Cart totals are read through typed getters,
                // while the item fields from item_id onward are copied raw in whatever type the
                // caller stored.
                val eventName = EventParams.getStringOr(event.data,"event_name", "View Cart")
                val params = EventProperties()
                putIfNotNull(params, "Order Type", mapOrderType(EventParams.getString(event.data, "occasion")))
                putIfNotNull(params,"Coupon/offer applied", EventParams.getBoolean(event.data, "Coupon/offer applied"))
                putIfNotNull(params,"Discount Amount", EventParams.getDouble(event.data, "Discount Amount"))
                putIfNotNull(params,"Total Cart Value", EventParams.getDouble(event.data, "Total Cart Value"))
                putIfNotNull(params,"Item ID",event.data["item_id"])
                putIfNotNull(params,"Product Name",event.data["item_name"])
                putIfNotNull(params,"MRP",event.data["price"])
                putIfNotNull(params,"Size",event.data["Size"])
                putIfNotNull(params,"Crust",event.data["Crust"])
                putIfNotNull(params,"Topping",event.data["Topping"])
                putIfNotNull(params,"Extra Chesse",event.data["Extra Chesse"])
                putIfNotNull(params,"Product Category",event.data["Product Category"])
                putIfNotNull(params,"Quantity",event.data["quantity"])

                return MoengageCustomEvent(eventName, params)
            }
            is PlaceOrder -> {
                // Input keys are renamed on the way out: Discount Amount is sent as Discount. Cart
                // Value and Payable Amount keep their own keys, which differ from the Total Cart
                // Value used by the cart and checkout branches.
                val eventName = EventParams.getStringOr(event.data,"event_name", "Place Order")
                val params = EventProperties()
                putIfNotNull(params, "Order Type", mapOrderType(EventParams.getString(event.data, "occasion")))
                putIfNotNull(params,"Coupon/offer applied", EventParams.getBoolean(event.data, "Coupon/offer applied"))
                putIfNotNull(params,"Gift Card applied", EventParams.getBoolean(event.data, "Gift Card applied"))
                putIfNotNull(params,"Discount", EventParams.getDouble(event.data, "Discount Amount"))
                putIfNotNull(params,"Cart Value", EventParams.getDouble(event.data, "Cart Value"))
                putIfNotNull(params,"Payable Amount", EventParams.getDouble(event.data, "Payable Amount"))
                putIfNotNull(params,"Order ID",EventParams.getString(event.data,"Order ID"))
                putIfNotNull(params,"Payment Mode",EventParams.getString(event.data,"Payment Mode"))
                putIfNotNull(params, "Store Name",EventParams.getString(event.data,"Store Name"))
                putIfNotNull(params, "Store ID",EventParams.getString(event.data,"store_id"))
                putIfNotNull(params, "Store City",EventParams.getString(event.data,"Store City"))
                putIfNotNull(params, "Store State",EventParams.getString(event.data,"Store State"))
                putIfNotNull(params, "Store Region", EventParams.getString(event.data,"Store Region"))
                putIfNotNull(params,"Error Message",EventParams.getString(event.data,"Error Message"))

                // Attributes are written before the item properties are added. Because params is
                // local to this branch, that order does not change the returned event.
                sendUserAttribute("Last Known Payment mode", EventParams.getString(event.data, "Payment Mode"))
                sendUserAttribute("Store Name",EventParams.getString(event.data,"Store Name"))
                sendUserAttribute("Store Code",EventParams.getString(event.data,"store_id"))
                sendUserAttribute("Last Known City",EventParams.getString(event.data,"Store City"))
                sendUserAttribute("Last Known State",EventParams.getString(event.data,"Store State"))
                sendUserAttribute("Last Known Region", EventParams.getString(event.data,"Store Region"))

                // Item fields are copied raw, as in the cart branch, and keep the keys the cart
                // event uses.
                putIfNotNull(params,"Item ID",event.data["item_id"])
                putIfNotNull(params,"Product Name",event.data["item_name"])
                putIfNotNull(params,"MRP",event.data["price"])
                putIfNotNull(params,"Size",event.data["Size"])
                putIfNotNull(params,"Crust",event.data["Crust"])
                putIfNotNull(params,"Topping",event.data["Topping"])
                putIfNotNull(params,"Extra Chesse",event.data["Extra Chesse"])
                putIfNotNull(params,"Product Category",event.data["Product Category"])
                putIfNotNull(params,"Quantity",event.data["quantity"])

                return MoengageCustomEvent(eventName, params)
            }
            is CheckoutDetail -> {
                // Mirrors the place-order branch, with Proceed to checkout as the fallback name.
                // It sends Discount Amount and Total Cart Value under their own keys and has no
                // Payable Amount.
                val eventName = EventParams.getStringOr(event.data,"event_name", "Proceed to checkout")
                val params = EventProperties()
                putIfNotNull(params, "Order Type", mapOrderType(EventParams.getString(event.data, "occasion")))
                putIfNotNull(params,"Coupon/offer applied", EventParams.getBoolean(event.data, "Coupon/offer applied"))
                putIfNotNull(params,"Gift Card applied", EventParams.getBoolean(event.data, "Gift Card applied"))
                putIfNotNull(params,"Discount Amount", EventParams.getDouble(event.data, "Discount Amount"))
                putIfNotNull(params,"Total Cart Value", EventParams.getDouble(event.data, "Total Cart Value"))
                putIfNotNull(params,"Order ID",EventParams.getString(event.data,"Order ID"))
                putIfNotNull(params,"Payment Mode",EventParams.getString(event.data,"Payment Mode"))
                putIfNotNull(params, "Store Name",EventParams.getString(event.data,"Store Name"))
                putIfNotNull(params, "Store ID",EventParams.getString(event.data,"store_id"))
                putIfNotNull(params, "Store City",EventParams.getString(event.data,"Store City"))
                putIfNotNull(params, "Store State",EventParams.getString(event.data,"Store State"))
                putIfNotNull(params, "Store Region", EventParams.getString(event.data,"Store Region"))
                putIfNotNull(params,"Error Message",EventParams.getString(event.data,"Error Message"))

                sendUserAttribute("Last Known Payment mode", EventParams.getString(event.data, "Payment Mode"))
                sendUserAttribute("Store Name",EventParams.getString(event.data,"Store Name"))
                sendUserAttribute("Store Code",EventParams.getString(event.data,"store_id"))
                sendUserAttribute("Last Known City",EventParams.getString(event.data,"Store City"))
                sendUserAttribute("Last Known State",EventParams.getString(event.data,"Store State"))
                sendUserAttribute("Last Known Region", EventParams.getString(event.data,"Store Region"))

                putIfNotNull(params,"Item ID",event.data["item_id"])
                putIfNotNull(params,"Product Name",event.data["item_name"])
                putIfNotNull(params,"MRP",event.data["price"])
                putIfNotNull(params,"Size",event.data["Size"])
                putIfNotNull(params,"Crust",event.data["Crust"])
                putIfNotNull(params,"Topping",event.data["Topping"])
                putIfNotNull(params,"Extra Chesse",event.data["Extra Chesse"])
                putIfNotNull(params,"Product Category",event.data["Product Category"])
                putIfNotNull(params,"Quantity",event.data["quantity"])
                return MoengageCustomEvent(eventName, params)
            }
            is PaymentPageOpen -> {
                val params  = EventProperties()
                // The property key, the data key and the event name all end with a space. Senders
                // must store the flag under that exact spaced key.
                putIfNotNull(params, "Payment page open ", EventParams.getBoolean(event.data, "Payment page open "))
                return MoengageCustomEvent("Payment page open ", params)
            }
            is UserLocation -> {
                // This branch builds no event. It only saves the coordinates as user attributes,
                // then falls through to the final return null.
                if(EventParams.getValue(event.data, "latitude") != null && EventParams.getValue(event.data, "longitude")!=null) {
                    val latitude = event.data["latitude"] as Double
                    val longitude = event.data["longitude"] as Double
                    // The location is saved once under Location through sendUserAttribute, and
                    // once more below under last_known_location, directly on the SDK controller.
                    sendUserAttribute("Location",GeoLocation2(latitude, longitude))

                    val context = context
                    val latitude2 = event.data["latitude"] as Double
                    val longitude2 = event.data["longitude"] as Double
                    val value = GeoLocation2(latitude2, longitude2)
                    // With no default SDK instance the method returns null at once. In that case
                    // sendUserAttribute above has already skipped its own save.
                    val my = SdkInstanceManager.defaultInstance ?: return null

                    // Any Throwable from building or saving the attribute is logged at level 1 and
                    // swallowed, so a failed save does not escape mapEvent.
                    try {
                        val uatribute = UserAttribute("last_known_location",value, getAttributeType(value))
                        val internalclient = CoreInstanceProvider.getControllerForInstance(my)
                        internalclient.saveUserAttribute(context,uatribute)
                    } catch (e: Throwable) {
                        my.logger.log(1, e) { "MoengageEventMapper mapEvent() : " }
                    }
                }
            }
            is CouponApply -> {
                // Only the five listed names map, and each name is reused as the MoEngage event
                // name. Any other CouponApply name yields null.
                when(event.name()) {
                    "Add Gift Card" -> {
                        val params  = EventProperties()
                        // A gift card event with no value is still returned, with empty
                        // properties.
                        putIfNotNull(params,"Gift card Value",EventParams.getDouble(event.data,"Gift card Value"))
                        return MoengageCustomEvent("Add Gift Card", params)
                    }
                    "Gift Card error" -> {
                        val params  = EventProperties()
                        putIfNotNull(params,"Error", EventParams.getString(event.data, "error"))
                        return MoengageCustomEvent("Gift Card error", params)
                    }
                    "Coupon Applied" -> {
                        val params  = EventProperties()
                        putIfNotNull(params,"Coupon Code", EventParams.getString(event.data, "Coupon Code"))
                        // Coupon Value and Discount are read as Doubles from different keys,
                        // Coupon Value and discount. Each is dropped on its own when missing.
                        putIfNotNull(params,"Coupon Value", EventParams.getDouble(event.data, "Coupon Value"))
                        putIfNotNull(params,"Discount", EventParams.getDouble(event.data, "discount"))
                        return MoengageCustomEvent("Coupon Applied", params)
                    }
                    "Coupon Error" -> {
                        val params  = EventProperties()
                        putIfNotNull(params,"Coupon Code", EventParams.getString(event.data, "Coupon Code"))
                        putIfNotNull(params,"Error",EventParams.getString(event.data,"error"))
                        return MoengageCustomEvent("Coupon Error", params)
                    }
                    "Coupon Removed" -> {
                        val params  = EventProperties()
                        // Removal sends the same three fields as Coupon Applied, so the two events
                        // can be compared by coupon code.
                        putIfNotNull(params,"Coupon Code", EventParams.getString(event.data, "Coupon Code"))
                        putIfNotNull(params,"Coupon Value", EventParams.getDouble(event.data, "Coupon Value"))
                        putIfNotNull(params,"Discount", EventParams.getDouble(event.data, "discount"))
                        return MoengageCustomEvent("Coupon Removed", params)
                    }
                    else -> return null
                }
            }
            is Cta -> {
                when(event.name()) {
                    "checkout_screen" -> {
                        // The cta entry is compared with the string save details by equality. A
                        // non-String value or any other text yields null.
                        when(event.data["cta"]) {
                            "save details" -> {
                                val params  = EventProperties()
                                // Contact details entered at checkout are sent as Contact
                                // Successful. Phone Number is read through getPhone rather than a
                                // named key.
                                putIfNotNull(params,"First name",EventParams.getString(event.data,"firstName"))
                                putIfNotNull(params,"Last Name",EventParams.getString(event.data,"lastName"))
                                putIfNotNull(params, "Phone Number",EventParams.getPhone(event.data))
                                putIfNotNull(params, "Email",EventParams.getString(event.data,"email"))
                                return MoengageCustomEvent("Contact Successful", params)
                            }
                            else -> return null
                        }
                    }
                    else -> return null
                }
            }
            is CheckoutStage -> {
                val params  = EventProperties()
                // Each of the four stage flags becomes a property only when present, so an event
                // with none of them is still returned, with empty properties.
                putIfNotNull(params,"Contact Successful", EventParams.getBoolean(event.data,"Contact Successful"))
                putIfNotNull(params,"Address Successful", EventParams.getBoolean(event.data,"Address Successful"))
                putIfNotNull(params,"Payment Successful", EventParams.getBoolean(event.data,"Payment Successful"))
                putIfNotNull(params,"Checkout Payment",EventParams.getBoolean(event.data,"Checkout Payment"))

                // Payment Mode is read only to update the user attribute and never becomes a
                // property of this event.
                sendUserAttribute("Last Known Payment mode", EventParams.getString(event.data, "Payment Mode"))
                return MoengageCustomEvent("Checkout stage", params)
            }
            else -> return null
        }
        // Reached only after the UserLocation branch finishes its saves, so that event type always
        // maps to null.
        return null
    }

    /**
     * Writes one user attribute straight to the SDK's default instance, with its type taken from
     * getAttributeType on the value. A null value or a missing instance is skipped without any
     * notice. Any Throwable is logged at level 1 instead of thrown, so the branches of mapEvent
     * never fail because of an attribute.
     */
    fun sendUserAttribute(key: String, value: Any?) {
        if (value != null) {
            val context = context
            val my = SdkInstanceManager.defaultInstance
            if (my != null) {
                try {
                    val uatribute = UserAttribute(key, value, getAttributeType(value))
                    val internalclient = CoreInstanceProvider.getControllerForInstance(my)
                    internalclient.saveUserAttribute(context, uatribute)
                } catch (e: Throwable) {
                    my.logger.log(1, e) { "MoengageEventMapper sendUserAttribute() : " }
                }
            }
        }
    }

    /**
     * delivery gives Delivery and collection gives Takeaway. Anything else gives null, including
     * Delivery with a capital D and null itself, and putIfNotNull and sendUserAttribute then drop
     * that value.
     */
    fun mapOrderType(orderType: String?): String? {
        return when(orderType) {
            "delivery" -> "Delivery"
            "collection" -> "Takeaway"
            else -> null
        }
    }

    /**
     * Keeps null out of Properties by leaving the key absent. Any non-null value is stored as
     * given, including false or 0.
     */
    fun putIfNotNull(params: EventProperties, key: String, value: Any?) {
        if(value != null)
            params.put(key, value)
    }
}
