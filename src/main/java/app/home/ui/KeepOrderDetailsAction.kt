/*
 * Records "keep order details" as the order-details change when the confirm-change dialog's
 * positive button is pressed.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class KeepOrderDetailsAction(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.screenTracker.trackOrderDetailsChange("keep order details")
    }
}
