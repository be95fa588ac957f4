/*
 * Routes delivery-flow navigation through the fragment's nav controller, firing each global action
 * only through navigateIfDestinationExists. Each route pairs an action id with a singleton object
 * that builds its NavOptions with launchSingleTop, so repeating a request does not stack a second
 * copy of the target screen. Only the menu route also hands the home destination id to
 * buildNavOptions, and only the coordinate route supplies a bundle of arguments.
 */
package app.localisation3

import androidx.navigation.NavOptions
import ui.base.BaseFragment
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.feature.localization.collection.CollectionParams

internal class DeliveryRouterImpl : BaseFragment(), DeliveryRouter {
    override fun navigateToDelivery() {
        navigateIfDestinationExists(navController(),
            R.id.global_action_to_delivery,
            navOptionsProvider = DeliveryDestinationProvider)
    }

    object DeliveryDestinationProvider : () -> NavOptions {
        override fun invoke(): NavOptions = buildNavOptions(launchSingleTop = true)
    }

    override fun navigateToMenu() {
        navigateIfDestinationExists(navController(),
            R.id.global_action_to_menu,
            navOptionsProvider = HomeDestinationProvider)
    }

    /**
     * Unlike the other providers in this class, this one also passes the home destination id to
     * buildNavOptions.
     */
    object HomeDestinationProvider : () -> NavOptions {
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

    override fun navigateToCollectionWithCoords(
        latitude: Double?,
        longitude: Double?
    ) {
        // The lambda captures latitude and longitude, either of which may be null, and wraps them
        // in CollectionParams, so the bundle is built only when navigateIfDestinationExists calls
        // it.
        navigateIfDestinationExists(navController(),
            R.id.global_action_to_collection,
            { FragmentParams.toBundle(CollectionParams(latitude, longitude)) },
            DefaultDestinationProvider)
    }

    object DefaultDestinationProvider : () -> NavOptions {
        override fun invoke(): NavOptions = buildNavOptions(launchSingleTop = true)
    }
}
