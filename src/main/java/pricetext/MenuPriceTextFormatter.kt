package pricetext

import com.talnenor.universal.domain.model.MenuItem

/**
 * Formats a menu item's price for the menu lists: as a starting price ("From" and the price) or as
 * an add-on price ("+" and the price), the prefix left off for single-layer products.
 */
interface MenuPriceTextFormatter {
    fun formatFromPrice(menuItem: MenuItem): CharSequence

    fun formatAddOnPrice(menuItem: MenuItem): CharSequence
}
