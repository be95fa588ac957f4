/*
 * Provides a DeliveryRouter whose delivery route fires the zipcode action rather than the delivery
 * action. Its menu and collection routes match DeliveryRouterImpl: each goes through
 * navigateIfDestinationExists with a singleton launchSingleTop NavOptions provider.
 */
package app.localisation3

import androidx.navigation.NavOptions
import ui.base.BaseFragment
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import com.talnenor.universal.R

internal class NoOpDeliveryRouter : BaseFragment(), DeliveryRouter {
    override fun navigateToDelivery() {
        navigateIfDestinationExists(navController(),
            R.id.global_action_to_delivery_zipcode,
            navOptionsProvider = ZipcodeDestinationProvider)
    }

    object ZipcodeDestinationProvider : () -> NavOptions {
        override fun invoke(): NavOptions = buildNavOptions(launchSingleTop = true)
    }

    override fun navigateToMenu() {
        navigateIfDestinationExists(navController(),
            R.id.global_action_to_menu,
            navOptionsProvider = MenuDestinationProvider)
    }

    object MenuDestinationProvider : () -> NavOptions {
        override fun invoke(): NavOptions = buildNavOptions(R.id.id_destination_home, launchSingleTop = true)
    }

    override fun navigateToCollection() {
        navigateIfDestinationExists(navController(),
            R.id.global_action_to_collection,
            navOptionsProvider = CollectionDestinationProvider)
    }

    object CollectionDestinationProvider : () -> NavOptions {
        override fun invoke(): NavOptions = buildNavOptions(launchSingleTop = true)
    }

    /**
     * The body is empty, so the coordinates are dropped and no navigation happens, unlike
     * navigateToCollection.
     */
    override fun navigateToCollectionWithCoords(
        latitude: Double?,
        longitude: Double?
    ) {
    }
}
