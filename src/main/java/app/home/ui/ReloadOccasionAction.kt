/*
 * Navigates to the delivery zipcode screen; the occasion selector sheet uses it for delivery.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class ReloadOccasionAction(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.coordinator.navigateToDeliveryZipcode()
    }
}
