/*
 * Passes a non-null menu item to the page tracker's openMenuItemDetail; null emissions are
 * ignored.
 */
package app.menu4

import com.talnenor.universal.domain.model.MenuItem

class MenuItemLongClickHandler(val fragment: MenuPageFragment) : (MenuItem?) -> Unit {
    override fun invoke(menuItem: MenuItem?) {
        menuItem?.let {
            MenuPageFragment.getTracker(fragment).openMenuItemDetail(it)
        }
    }
}
