package app.tabs

import androidx.navigation.NavController

/**
 * A navigator: MainActivity hands it the activity's NavController, which it moves through.
 */
interface TabSelectionListener {

    fun setNavigator(navController: NavController)
}
