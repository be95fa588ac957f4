/*
 * Declares how dip rows are built from a product and its preselected dips. It also declares how a
 * dip is added to or removed from a row list, and whether single-dip mode applies.
 */
package app.caltadex

import app.ui.model.CartRow
import com.talnenor.universal.domain.model.ProductMenuItem
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingItem

interface DipOptionsProvider {
    fun buildDipOptions(product: ProductMenuItem?, selectedDips: List<CustomiseToppingItem>?): List<CartRow>
    fun addDipSelection(dipItem: CartRow.DipItem, currentList: List<CartRow>): List<CartRow>
    fun removeDipSelection(dipItem: CartRow.DipItem, currentList: List<CartRow>): List<CartRow>
    fun isSingleDipMode(): Boolean
}
