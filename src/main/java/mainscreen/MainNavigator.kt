package mainscreen

import app.navigation2.NavItemHandler

/**
 * The main screen's navigator: moves between the bottom navigation tabs.
 */
interface MainNavigator : NavItemHandler
