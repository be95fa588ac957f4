package app.caltadex

import com.talnenor.universal.domain.model.Attribute
import com.talnenor.universal.domain.model.MenuItem
import menu.MenuFilter
import menu.MenuFilterStore

/**
 * Implementation of [MenuFilterStore] that filters vegetarian menu items.
 *
 * Stores the current filter state and, when the vegetable filter is on,
 * keeps only vegetarian menu items.
 */
class VegetarianMenuFilter : MenuFilterStore {
    /**
     * Off by default, so filterItems returns its input unchanged until vegetable is set.
     */
    override var filter: MenuFilter = MenuFilter(false)
        internal set

    override fun setFilter(filter: MenuFilter) {
        this.filter = filter
    }

    /**
     * Filter menu items based on the current filter.
     *
     * @param menuItems the list of menu items to filter
     * @return the filtered list of menu items
     */
    override fun filterItems(menuItems: List<MenuItem>): List<MenuItem> {
        if (!filter.isVegetable) {
            // The same list instance is returned, not a copy.
            return menuItems
        }

        // An item is kept only if some Vegetable attribute has isVeg true. Items with no Vegetable
        // attribute are dropped.
        return menuItems.filter { menuItem ->
            // Check if the menu item is vegetarian
            menuItem.product.attributes.filterIsInstance<Attribute.Vegetable>().any { it.isVeg }
        }
    }
}
