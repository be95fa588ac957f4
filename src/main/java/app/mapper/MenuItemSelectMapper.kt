package app.mapper

import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.domain.model.menu.MenuItemSelect
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected

/**
 * Turns a menu item chosen on a screen into the MenuItemSelect that AddMenuItemUseCase sends.
 * The cart screen only holds one; the menu and product screens that map with it add its members.
 */
interface MenuItemSelectMapper {
    /**
     * The item as it is added from the menu list: the chosen variant (size/crust) when there is
     * one, else the product itself, with the given topping choices.
     */
    fun map(menuItem: MenuItem, offer: VariantOffer?, options: ToppingOptionsSelected?): MenuItemSelect
}
