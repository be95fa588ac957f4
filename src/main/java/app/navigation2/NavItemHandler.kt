/*
 * Adds handleNavItem to TabSelectionListener; it returns a Boolean for the given tab.
 */
package app.navigation2

import app.tabs.TabSelectionListener
import app.ui.model.BottomNavTab

interface NavItemHandler : TabSelectionListener{
    fun handleNavItem(item: BottomNavTab): Boolean
}
