/*
 * Handles a chosen order time. It logs a Select Timeslot CTA with customer type and marketing
 * opt-in, forwards the time to the view model's onStoreAvailable, then records a localise success.
 */
package app.localisation3

import app.analytics.events2.CtaBuilder
import app.analytics.events2.customerType
import app.analytics.events2.marketingOptIn
import com.talnenor.universal.domain.model.localisation.OrderTime

internal class TimeslotSelectedHandler(
    private val fragment: LocalisationMapFragment,
) : (OrderTime?) -> Unit {
    override fun invoke(orderTime: OrderTime?) {
        val tracker = fragment.analyticsTracker
        tracker.analytics.track(
            CtaBuilder(
                "order_cta",
                "Select Timeslot",
                customerType = tracker.customerType(),
                marketingOptIn = tracker.marketingOptIn()
            ).build()
        )
        // A null order time is passed on unchanged. The success event is tracked after this call
        // on every invocation.
        fragment.viewModel.onStoreAvailable(orderTime)
        fragment.analyticsTracker.trackLocaliseSuccess()
    }
}
