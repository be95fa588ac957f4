/*
 * Implements track order navigation on a fragment. External links open in another app through an
 * ACTION_VIEW intent. Tab and home moves fire global nav actions through
 * navigateIfDestinationExists, with NavOptions that use launchSingleTop and pop back to a chosen
 * destination.
 */
package trackorder

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import ui.base.BaseFragment
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import app.tabs.MainTab
import com.talnenor.universal.R

internal class TrackOrderNavigatorImpl : BaseFragment(), TrackOrderNavigator {
    override fun openExternalUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The activity starts only when some app can handle the intent. An unhandled URL is
        // ignored rather than raising ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            ContextCompat.startActivity(context, intent, null)
        }
    }

    override fun navigateToTab(tab: MainTab?) {
        val navController = navController()
        val actionId = R.id.global_action_to_menu
        navigateIfDestinationExists(navController, actionId) {
            buildNavOptions(
                popUpToId =
                    when (tab) {
                        MainTab.TAB_ACCOUNT -> R.id.id_destination_account
                        else -> R.id.id_destination_home
                    },
                launchSingleTop = true
            )
        }
    }

    override fun navigateToHome() {
        val navController = navController()
        val actionId = R.id.global_action_to_home
        navigateIfDestinationExists(navController, actionId, navOptionsProvider = MainNavGraphAction)
    }

    /**
     * Pops up to and including the main nav graph, clearing its back stack before home opens.
     */
    internal object MainNavGraphAction : () -> NavOptions {
        override fun invoke(): NavOptions {
            return buildNavOptions(
                popUpToId = R.id.main_nav_graph,
                popUpToInclusive = true,
                launchSingleTop = true
            )
        }
    }
}
