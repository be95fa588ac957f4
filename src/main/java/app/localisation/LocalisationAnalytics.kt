/*
 * Builds and sends the localisation flow's analytics events through a single AnalyticTracker. Each
 * method assembles one event, either from a builder or from a map of properties, and tracks it at
 * once; none keeps state between calls. Shared context such as store id, country, login status and
 * occasion comes from AnalyticsDataSource members called on this. The class feeds that interface
 * with the user, order-timing, market-config and customer-status stores through its overridden
 * properties.
 */
package app.localisation

import android.location.Location
import analytics2.AnalyticTracker
import app.analytics.events2.*
import app.event.*
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import app.ui.model.Matchable
import app.ui.model.StoreInfo

class LocalisationAnalytics(
    val analytics: AnalyticTracker,
    override val userManager: UserStore,
    override val dispositionManager: OrderTimingStore,
    override val marketConfigManager: MarketConfigStore,
    override val customerStatusManager: CustomerStatusStore,
) : AnalyticsDataSource {

    fun trackOrderDetailsChange(type: String?) {
        val builder = CtaBuilder(
            eventName = "order_details_change",
            type = type
        )
        analytics.track(builder.toEvent())
    }

    /**
     * Unlike the change event, the prompt also carries the user's marketing opt-in and customer
     * type.
     */
    fun trackOrderDetailsPrompt(type: String?) {
        val builder = CtaBuilder(
            eventName = "order_details_prompt",
            type = type,
            marketingOptIn = this.marketingOptIn(),
            customerType = this.customerType()
        )
        analytics.track(builder.toEvent())
    }

    fun trackLocationSelected(isSearchDelivery: Boolean, localisationUi: Matchable) {
        // The flag picks the event name: true gives delivery_location and false gives
        // collection_location.
        val label_eventName = if (isSearchDelivery) "delivery_location" else "collection_location"

        // Only a StoreInfo has an address to report; any other item sends a null selection.
        analytics.track(
            Selection(
                hashMapOf(
                    "event_name" to label_eventName,
                    "selection" to (localisationUi as? StoreInfo)?.address
                )
            )
        )
    }

    /**
     * The hutId is reported under store_id.
     */
    fun trackStoreFinder(hutId: String) {
        analytics.track(
            StoreFinder(
                hashMapOf(
                    "event_name" to "localise_storefinder",
                    "store_id" to hutId
                )
            )
        )
    }

    /**
     * The screen title is sent as the error type, alongside both disposition statuses, and either
     * status may be null.
     */
    fun trackDeadEnd(screenTitle: String, collectionStatus: String?, deliveryStatus: String?) {
        analytics.track(
            LocaliseErrorEvent(
                hashMapOf(
                    "event_name" to "localise_dead_end",
                    "localise_error_type" to screenTitle,
                    "localise_delivery_status" to deliveryStatus,
                    "localise_collection_status" to collectionStatus
                )
            )
        )
    }

    /**
     * The chosen store's id, name, city, state and region.
     */
    fun trackLocalisationSummary() {
        // Unlike the other events, this one carries only store-level fields and no user context.
        analytics.track(
            LastKnownLocationBuilder(
                storeId = this.storeId(),
                storeName = this.storeName(),
                storeCity = this.storeCity(),
                storeState = this.storeState(),
                storeRegion = this.storeRegion()
            ).toEvent()
        )
    }

    fun trackLocalisationError(dispositionType: String) {
        // The arguments are positional, so their order must match LocaliseResultBuilder's
        // parameters. The caller's dispositionType fills the second slot, where the success event
        // uses the stored occasion.
        analytics.track(
            LocaliseResultBuilder(
                "localise_error",
                dispositionType,
                this.storeId(),
                this.country(),
                this.loginStatus(),
                this.userId(),
                this.language(),
                this.appVersion(),
                this.platform(),
                this.environment(),
                this.deviceType(),
                this.brand(),
                this.marketingOptIn(),
                this.customerType()
            ).toEvent()
        )
    }

    fun trackLocaliseSuccess() {
        // Short success signal with no context; trackSuccessWithDetails sends the full context.
        analytics.track(CtaBuilder(eventName = "localise", type = "success").toEvent())
    }

    fun trackSuccessWithDetails() {
        analytics.track(
            LocaliseResultBuilder(
                "localise_success",
                this.occasion(),
                this.storeId(),
                this.country(),
                this.loginStatus(),
                this.userId(),
                this.language(),
                this.appVersion(),
                this.platform(),
                this.environment(),
                this.deviceType(),
                this.brand(),
                this.marketingOptIn(),
                this.customerType()
            ).toEvent()
        )
    }

    fun trackEvent(screenName: String, deliveryType: String? = null) {
        // An explicit delivery type overrides the stored occasion; a null delivery type falls back
        // to occasion().
        analytics.track(
            LocaliseScreenViewBuilder(
                screenName = screenName,
                currency = this.platformCurrency(),
                dispositionType = deliveryType ?: this.occasion(),
                hutId = this.storeId(),
                country = this.country(),
                userStatus = this.loginStatus(),
                customerId = this.userId()
            ).build()
        )
    }

    fun trackLocalisationFailure(message: String?, dispositionType: String, lokation: Location?) {
        // Latitude and longitude are null when no location is given, as happens with the call from
        // FindNearestStoreAction.
        val props = hashMapOf<String, Any?>(
            "event_name" to "Localization failure",
            "occasion" to dispositionType,
            "error" to message,
            "latitude" to lokation?.latitude,
            "longitude" to lokation?.longitude
        )
        analytics.track(LocalizationFailure(props))
    }
}
