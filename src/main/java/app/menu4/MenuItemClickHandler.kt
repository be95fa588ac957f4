/*
 * Passes a non-null menu item to the page tracker's openTalmeNo; null emissions are ignored.
 */
package app.menu4

import com.talnenor.universal.domain.model.MenuItem

class MenuItemClickHandler(val fragment: MenuPageFragment) : (MenuItem?) -> Unit {
    override fun invoke(menuItem: MenuItem?) {
        menuItem?.let {
            MenuPageFragment.getTracker(fragment).openTalmeNo(it)
        }
    }
}
