package app.tabs

import androidx.navigation.NavController

/**
 * Receives the NavController that the navigator navigates with.
 */
interface TabSelectionListener {

    fun setNavigator(navController: NavController)
}
