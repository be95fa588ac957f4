package app.caltadex

import android.graphics.Bitmap
import app.ui.model.ChoiceItem
import app.ui.model.ListRow
import app.ui.model.MenuItem3
import app.ui.model.MenuItem3.MenuItemUi
import app.ui.model.MessageUi
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.presentation.model.SizeCrustUi

/**
 * Turns domain menu data and size/crust selections into list ui models.
 */
interface MenuUiMapper {

    /**
     * Build the ui model for a menu. Map the categories and their menu items.
     *
     * @param menuItems list of items
     * @param categories list of menu categories
     * @param nutritionInfo the nutrition text of the footer row; the bundled text when null
     * @param attributeImages images of the attributes of the menu
     * @return the ui model of a menu
     */
    fun buildMenuUi(
        menuItems: List<MenuItem>,
        categories: List<ListRow>,
        chips: List<ChoiceItem>,
        nutritionInfo: String?,
        attributeImages: HashMap<String, Bitmap>
    ): List<MenuItem3>

    /**
     * Creates [MenuItemUi] from list of [MenuItem]s
     */
    fun mapMenuItemList(menuItems: List<MenuItem>, attributeImages: HashMap<String, Bitmap>): List<MenuItem3>

    /**
     * Updates [MenuItemUi] that's associated to [sizeCrustUi], to its ui representative
     */
    fun applySizeCrust(items: List<MenuItem3>, sizeCrustUi: SizeCrustUi?) : List<MenuItem3>

    /**
     * Extract the [sizeCrustUi] data from [MenuItem]
     */
    fun getSizeCrustOptions(menuItem: MenuItem) : List<SizeCrustUi>

    /**
     * Turns the current cart into a message model for display.
     */
    fun mapCart(cart: Cart?): MessageUi?
}
