/*
 * Declares operations to show and hide the bottom navigation.
 */
package app.navigation2

interface NavCallbacks {
    fun showBottomNavigation()
    fun hideBottomNavigation()
}
