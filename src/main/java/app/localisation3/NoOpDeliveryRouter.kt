package app.localisation3

import ui.base.BaseFragment
import app.support.buildNavOptions
import app.support.navigateWithDefaults
import com.talnenor.universal.R

/**
 * Differs from DeliveryRouterImpl only in routing delivery to the zipcode action and in doing
 * nothing for coordinate-based collection. The menu and collection routes match.
 */
internal class NoOpDeliveryRouter : BaseFragment(), DeliveryRouter {
    override fun navigateToDelivery() {
        navigateWithDefaults(navController(),
            R.id.global_action_to_delivery_zipcode,
            navOptions = ZipcodeDestinationProvider)
    }

    object ZipcodeDestinationProvider : () -> Any {
        override fun invoke(): Any = buildNavOptions(singleTop = true)
    }

    override fun navigateToMenu() {
        navigateWithDefaults(navController(),
            R.id.global_action_to_menu,
            navOptions = MenuDestinationProvider)
    }

    object MenuDestinationProvider : () -> Any {
        override fun invoke(): Any = buildNavOptions(R.id.id_destination_home, singleTop = true)
    }

    override fun navigateToCollection() {
        navigateWithDefaults(navController(),
            R.id.global_action_to_collection,
            navOptions = CollectionDestinationProvider)
    }

    object CollectionDestinationProvider : () -> Any {
        override fun invoke(): Any = buildNavOptions(singleTop = true)
    }

    override fun navigateToCollectionWithCoords(
        latitude: Double?,
        longitude: Double?
    ) {
    }
}
