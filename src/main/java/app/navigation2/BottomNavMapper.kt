/*
 * Converts domain bottom navigation items into UI tabs and carries each item's name across. A null
 * list gives null. Any item kind not listed maps to the shared EMPTY placeholder.
 */
package app.navigation2

import app.home.bottomnav.BottomNavItemMapper
import app.ui.model.BottomNavTab
import com.talnenor.universal.domain.model.BottomNavItem

class BottomNavMapper : BottomNavItemMapper{
    /**
     * Makes one tab per item, in the same order, so an unrecognised item still takes a slot as
     * EMPTY rather than being dropped.
     */
    override fun mapToUiItems(items: List<BottomNavItem>?): List<BottomNavTab>? =
        items?.map { item ->
            when (item) {
                is BottomNavItem.Home -> BottomNavTab.BottomNavHome(item.name)
                is BottomNavItem.Menu -> BottomNavTab.BottomNavMenu(item.name)
                is BottomNavItem.Coupon -> BottomNavTab.BottomNavCoupon(item.name)
                is BottomNavItem.Account -> BottomNavTab.BottomNavAccount(item.name)
                else -> BottomNavTab.BottomNavEmpty.EMPTY
            }
        }
}
