/*
 * Exposes the current menu filter, lets it be replaced, and filters lists of menu items.
 */
package menu

import com.talnenor.universal.domain.model.MenuItem

/**
 * Menu filter store.
 *
 */
interface MenuFilterStore {

    val filter: MenuFilter

    fun filterItems(items: List<MenuItem>): List<MenuItem>

    fun setFilter(filter: MenuFilter)
}
