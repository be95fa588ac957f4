/*
 * Fragment-based navigator whose navigateHome follows the global action to the home destination,
 * with nav options built against the main navigation graph.
 */
package contact.webview

import app.support.buildNavOptions
import app.support.navigateToDestination
import com.talnenor.universal.R
import ui.base.BaseFragment

/**
 * Contact us dialog navigator impl.
 */
class HomeNavigatorImpl : BaseFragment(), HomeNavigator {
    override fun navigateHome() {
        navigateToDestination(navController(), R.id.global_action_to_home) {
            buildNavOptions(R.id.main_nav_graph, true, true)
        }
    }
}
