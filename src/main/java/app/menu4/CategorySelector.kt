package app.menu4

import com.talnenor.universal.presentation.model.CategoryUi

/**
 * Tracks one selected category, updated by id and name, or cleared.
 */
interface CategorySelector {
    val selectedCategory: CategoryUi
    fun updateSelection(id: String, name: String, sticky: Boolean?)
    fun clearSelection()
}
