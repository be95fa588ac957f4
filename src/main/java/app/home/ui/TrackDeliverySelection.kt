/*
 * Navigates to the delivery zipcode screen and then tracks a disposition selection event whose
 * selection value is delivery.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment
import app.event.Selection

internal class TrackDeliverySelection(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.coordinator.navigateToDeliveryZipcode()

        val tracker = fragment.analyticsHelper.analyticTracker
        // The event name matches the one TrackCollectionSelection sends, so the selection key
        // alone tells the two choices apart.
        tracker.track(
            Selection(
                hashMapOf(
                    "event_name" to "dispostion_selection",
                    "selection" to "delivery"
                )
            )
        )
    }
}
