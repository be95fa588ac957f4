/*
 * Turns domain bottom-nav items into UI tabs, and both the input and the output may be null.
 */
package app.home.bottomnav

import app.ui.model.BottomNavTab
import com.talnenor.universal.domain.model.BottomNavItem

interface BottomNavItemMapper {

    fun mapToUiItems(items: List<BottomNavItem>?): List<BottomNavTab>?
}
