package app.base

import androidx.navigation.NavController
import app.tabs.TabSelectionListener

/**
 * Base of the navigators: holds the NavController that MainActivity hands over in onCreate.
 */
abstract class BaseFragment : TabSelectionListener {

    lateinit var navController: NavController
        private set

    override fun setNavigator(navController: NavController) {
        this.navController = navController
    }

    fun navController(): NavController = navController
}
