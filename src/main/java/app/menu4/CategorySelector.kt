/*
 * Declares how a selected CategoryUi is read, updated and cleared; the selection may be null, and
 * all three updateSelection arguments are nullable.
 */
package app.menu4

import com.talnenor.universal.presentation.model.CategoryUi

interface CategorySelector {
    fun getSelectedCategory(): CategoryUi?
    fun updateSelection(itemId: String?, listName: String?, addToCart: Boolean?)
    fun clearSelection()
}
