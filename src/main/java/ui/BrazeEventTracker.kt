/*
 * Sends analytics events to Braze in two independent stages inside onEvent. First, for identity
 * events, it switches the Braze user to a hex SHA-256 hash of the phone and fills profile fields.
 * Then it runs the event through the injected converter, logs the resulting custom event, and for
 * "Purchase" also logs one purchase per extracted item. Each stage fetches the Braze instance from
 * the helper at every use and skips its work when that returns null, and no state is kept between
 * calls.
 */
package ui

import analytics2.EventListener2 as EventListener
import com.braze.Braze as BrazeUser
import com.braze.BrazeUser as BrazeUserEditor
import com.braze.enums.Month
import app.event.AnalyticsEvent
import logging.Logger
import params.getOptionalString
import params.getString
import com.braze.models.outgoing.BrazeProperties as EventProperties
import com.braze.support.BrazeLogger
import java.security.MessageDigest

/*
 * Forwards analytics events to Braze:
 * - Sign in/sign up and saved customer details: identifies the user by the SHA-256 hash of the phone
 *   number and updates the Braze user profile
 * - Events known to the converter: logged as Braze custom events, purchases also per item
 */
class BrazeEventTracker(
    private val brazeAnalyticsConverter: BrazeAnalyticsConverter,
    private val brazeHelper: BrazeHelper,
) : EventListener {

    /**
     * The profile stage runs first and is not gated by the blank-name check further down, only by
     * the Braze instance being present.
     */
    override fun onEvent(events: AnalyticsEvent) {
        val data = events.data
        val eventName = events.eventName

        // On sign-in/sign-up or saved customer details, update Braze user profile with customer identity and demographic data
        if (eventName == "sign_in_success" || eventName == "sign_up_success" || (eventName == "checkout_screen" && data["cta"] == "save details" && data["user_status"] == "logged out") || (eventName == "profile_screen" && data["cta"] == "save")) {
            // Only the phone identifies the user, so without it the profile is left unchanged even
            // when name or email fields are present.
            val phone = data.getOptionalString("phone")
            val userId: String? = if (phone != null) {
                // The 32-byte digest becomes two lowercase hex digits per byte through "%02x",
                // with a negative byte such as -1 giving "ff", so the id is always 64 characters.
                val digest = MessageDigest.getInstance("SHA-256").digest(phone.toByteArray(Charsets.UTF_8))
                var hash = ""
                for (byte in digest) {
                    hash += String.format("%02x", byte)
                }
                hash
            } else {
                null
            }

            // A hash is never empty, so this branch is taken exactly when the phone value is
            // absent.
            if (userId.isNullOrEmpty()) {
                // The debug message is written only when Logger reports at least one output.
                if (Logger.outputCount() > 0) {
                    Logger.debug(null, "User id is null then will not call changeUser()")
                }
            } else {
                val user: BrazeUser? = brazeHelper.getBrazeInstance()

                // changeUser comes before reading currentUser so the profile edits below land on
                // the hashed-phone user.
                user?.let { _user ->
                    _user.changeUser(userId)

                    // If reading the current user throws, the error goes to BrazeLogger and only
                    // the profile fields are skipped, because changeUser has already run.
                    val profile = try {
                        _user.currentUser as BrazeUserEditor?
                    } catch (e: Exception) {
                        BrazeLogger.e(BrazeLogger.getBrazeLogTag(javaClass), "Failed to retrieve the current user.", e)
                        null
                    }

                    profile?.apply {
                        setFirstName(data.getString("firstName"))
                        setLastName(data.getString("lastName"))
                        setEmail(data.getString("email"))
                        setPhoneNumber(data.getString("phone"))
                        setLanguage(data.getString("platform_language"))

                        val year = data["year_birthday"] as? Int
                        // month_birthday is taken as 1-based and shifted to the Month index, so 3
                        // becomes getMonth(2).
                        val month = (data["month_birthday"] as? Int)?.let { Month.getMonth(it - 1) }
                        val day = data["day_birthday"] as? Int

                        // The birth date is set only when all three values arrive as Int, so a
                        // string such as "1990" leaves it unset.
                        if (year != null && month != null && day != null) {
                            setDateOfBirth(year, month, day)
                        }
                    }
                }
            }
        }

        // Without a Braze instance, neither the custom event nor any purchase is logged.
        if (brazeHelper.getBrazeInstance() == null) return

        val eventValue = events.eventName
        if (eventValue == null || eventValue.isBlank()) {
            if (Logger.outputCount() > 0) {
                Logger.debug(null, "EventName is NULL - analyticsPayLoad: $events")
            }
            return
        }

        // A null from the converter means the event is not sent to Braze at all.
        brazeAnalyticsConverter.convert(events)?.let { customEvent ->
            brazeHelper.getBrazeInstance()?.logCustomEvent(
                customEvent.eventName,
                customEvent.properties
            )

            // This name must match the converter's "Purchase" output exactly; each item is then
            // logged as its own purchase with quantity 1 and a product_name property.
            if (customEvent.eventName == "Purchase") {
                val items: List<ItemPurchase> = brazeAnalyticsConverter.extractItems(events)
                items.forEach { item ->
                    brazeHelper.getBrazeInstance()?.apply {
                        logPurchase(
                            item.productId,
                            item.currencyCode,
                            item.price,
                            1,
                            EventProperties().apply {
                                put("product_name", item.productName)
                            }
                        )
                    }
                }
            }
        }
    }
}
