package app.localisation3

import ui.base.BaseFragment
import app.support.buildNavOptions
import app.support.navigateWithDefaults
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.feature.localization.collection.CollectionParams

/**
 * Every route here requests single-top options. The option providers are shared objects that build
 * a fresh value on each call.
 */
internal class DeliveryRouterImpl : BaseFragment(), DeliveryRouter {
    override fun navigateToDelivery() {
        navigateWithDefaults(navController(),
            R.id.global_action_to_delivery,
            navOptions = DeliveryDestinationProvider)
    }

    object DeliveryDestinationProvider : () -> Any {
        override fun invoke(): Any = buildNavOptions(singleTop = true)
    }

    override fun navigateToMenu() {
        navigateWithDefaults(navController(),
            R.id.global_action_to_menu,
            navOptions = HomeDestinationProvider)
    }

    object HomeDestinationProvider : () -> Any {
        /**
         * The menu action is given the home destination id.
         */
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
        // Latitude and longitude are passed through unchanged, nulls included, inside the
        // collection params bundle. The bundle is built only when the lambda is called.
        navigateWithDefaults(navController(),
            R.id.global_action_to_collection,
            { FragmentParams.toBundle(CollectionParams(latitude, longitude)) },
            DefaultDestinationProvider)
    }

    object DefaultDestinationProvider : () -> Any {
        override fun invoke(): Any = buildNavOptions(singleTop = true)
    }
}
