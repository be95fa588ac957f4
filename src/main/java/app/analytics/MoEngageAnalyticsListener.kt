/*
 * Forwards app analytics events to the MoEngage SDK. A sign-out event queues a logout. Sign-in,
 * sign-up, migration and the two save actions queue the unique id and then write profile
 * attributes from the event properties. After that, every event with a non-blank name is passed
 * through moengageAnalyticsConverter and queued for tracking. Queued SDK steps need the default
 * SDK instance and are skipped while it is null.
 */
package app.analytics

import android.content.Context
import com.moengage.core.internal.utils.getAttributeType as attributeTypeOf
import app.event.AnalyticsEvent
import analytics2.EventListener2
import logging.Logger
import app.model.Gender2
import params.getIdentifier
import params.getStringValue
import com.moengage.core.analytics.MoEAnalyticsHelper as AttributeStore
import com.moengage.core.internal.CoreInstanceProvider
import app.evaluator.LogoutUserLog
import com.moengage.core.internal.SdkInstanceManager
import app.evaluator.SetUniqueIdLog
import com.moengage.core.internal.model.Attribute as UserAttribute
import com.moengage.core.internal.executor.Job as Task
import java.util.GregorianCalendar
import java.util.Locale

class MoEngageAnalyticsListener(
    val moengageAnalyticsConverter: ServiceSource,
    val context: Context,
) : EventListener2 {
    override fun onEvent(analyticsPayLoad: AnalyticsEvent) {
        when {
            // Logout is submitted to the SDK task handler rather than run inline. If submitting
            // throws, the error is logged with LogoutUserLog and the event still goes on to
            // tracking below.
            analyticsPayLoad.name == "sign_out_success" -> {
                SdkInstanceManager.defaultInstance?.let { sdkInstance ->
                    val controller = CoreInstanceProvider.getControllerForInstance(sdkInstance)
                    try {
                        controller.sdkInstance.taskHandler.submit(
                            Task("LOGOUT_USER", false) { controller.logoutUser(context, false) }
                        )
                    } catch (t: Throwable) {
                        controller.sdkInstance.logger.log(1, t, message = LogoutUserLog(controller))
                    }
                }
            }

            // The checkout and profile screens count here only when their cta property exactly
            // matches the save action.
            analyticsPayLoad.name == "sign_in_success" ||
                analyticsPayLoad.name == "migration on MoE" ||
                analyticsPayLoad.name == "sign_up_success" ||
                (analyticsPayLoad.name == "checkout_screen" && analyticsPayLoad.properties["cta"] == "save details") ||
                (analyticsPayLoad.name == "profile_screen" && analyticsPayLoad.properties["cta"] == "save") -> {
                val identifier = analyticsPayLoad.properties.getIdentifier()
                // Without an identifier, no user attributes are written at all, not only the
                // unique id.
                if (identifier.isNullOrEmpty()) {
                    if (Logger.outputCount() > 0) {
                        Logger.logWithCause(null, "User id is null then will not call changeUser()")
                    }
                } else {
                    SdkInstanceManager.defaultInstance?.let { sdkInstance ->
                        val controller = CoreInstanceProvider.getControllerForInstance(sdkInstance)
                        // The attribute type is derived from the identifier value itself before
                        // setUniqueId is queued. Submit failures are logged with SetUniqueIdLog
                        // instead of propagating.
                        val attribute = UserAttribute("USER_ATTRIBUTE_UNIQUE_ID", identifier, attributeTypeOf(identifier))
                        try {
                            val handler = controller.attributeHandler
                            handler.sdkInstance.taskHandler.submit(
                                Task("SET_UNIQUE_ID", false) { handler.setUniqueId(context, attribute) }
                            )
                        } catch (t: Throwable) {
                            controller.sdkInstance.logger.log(1, t, message = SetUniqueIdLog(controller))
                        }
                    }

                    // Each attribute below is written only when its property is present, except
                    // gender, which is always written.
                    analyticsPayLoad.properties.getStringValue("firstName")?.let {
                        AttributeStore.setUserAttribute(
                            context,
                            "USER_ATTRIBUTE_USER_NAME",
                            "$it ${analyticsPayLoad.properties.getStringValue("lastName")}"
                        )
                    }
                    analyticsPayLoad.properties.getStringValue("firstName")?.let {
                        AttributeStore.setUserAttribute(context, "USER_ATTRIBUTE_USER_FIRST_NAME", it)
                    }
                    analyticsPayLoad.properties.getStringValue("lastName")?.let {
                        AttributeStore.setUserAttribute(context, "USER_ATTRIBUTE_USER_LAST_NAME", it)
                    }
                    analyticsPayLoad.properties.getStringValue("email")?.let {
                        AttributeStore.setUserAttribute(context, "USER_ATTRIBUTE_USER_EMAIL", it)
                    }
                    // Null, or any value other than MALE or FEMALE, maps to OTHER. The chosen
                    // value is stored as its lowercased string form.
                    analyticsPayLoad.properties.getStringValue("gender").let {
                        val gender = when (it) {
                            "MALE" -> Gender2.MALE
                            "FEMALE" -> Gender2.FEMALE
                            else -> Gender2.OTHER
                        }
                        AttributeStore.setUserAttribute(
                            context,
                            "USER_ATTRIBUTE_USER_GENDER",
                            gender.toString().lowercase(Locale.ROOT)
                        )
                    }

                    // The identifier already used as the unique id is also stored as the mobile
                    // attribute, skipped if it is only whitespace.
                    analyticsPayLoad.properties.getIdentifier()?.let {
                        if (!it.isBlank()) AttributeStore.setUserAttribute(context, "USER_ATTRIBUTE_USER_MOBILE", it)
                    }

                    // All three parts must be present and boxed as Int; a Long or String makes the
                    // safe cast give null, and the birthday is skipped. For example, year 1990,
                    // month 5 and day 12 build the calendar with month index 4, giving 12 May
                    // 1990.
                    val year = analyticsPayLoad.properties["year_birthday"] as? Int
                    val month = analyticsPayLoad.properties["month_birthday"] as? Int
                    val day = analyticsPayLoad.properties["day_birthday"] as? Int

                    if (year != null && month != null && day != null) {
                        val calendar = GregorianCalendar(year, month - 1, day) // Month is 0-indexed in Calendar
                        AttributeStore.setUserAttribute(context, "USER_ATTRIBUTE_USER_BDAY", calendar.time)
                    }
                }
            }
        }

        // This runs for every event, including the sign-in and sign-out ones handled above, so
        // those are tracked as well.
        val eventName = analyticsPayLoad.name
        if (eventName == null || eventName.isBlank()) {
            if (Logger.outputCount() > 0) {
                Logger.logWithCause(null, "EventName is NULL - analyticsPayLoad: $analyticsPayLoad")
            }
        } else {
            // A null mapping, or a mapped event without a name, is not tracked. The controller is
            // looked up inside the task when it runs.
            moengageAnalyticsConverter.mapEvent(analyticsPayLoad)?.let { track ->
                if (track.eventName != null) {
                    SdkInstanceManager.defaultInstance?.let { sdkInstance ->
                        sdkInstance.taskHandler.submit(
                            Task("TRACK_EVENT", false) { CoreInstanceProvider.getControllerForInstance(sdkInstance).trackEvent(context, track.eventName, track.properties) }
                        )
                    }
                }
            }
        }
    }
}
