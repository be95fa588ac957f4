/*
 * Pushes a new category list into both adapters of a MenuFragment. It rebinds the tabs and reports
 * the selected index through onPageChanged. If either adapter is null, its part is skipped.
 */
package app.menu4

import app.ui.model.SelectableList
import com.talnenor.universal.feature.menu.MenuFragment
import com.talnenor.universal.presentation.model.CategoryUi

class MenuDataUpdater(private val fragment: MenuFragment) : (SelectableList<CategoryUi>) -> Unit {
    override fun invoke(data: SelectableList<CategoryUi>) {
        fragment.pagerAdapter?.categories = data

        fragment.categoryAdapter?.run {
            categories = data
            notifyDataSetChanged()
            onPageChanged(data.indexOfSelected())
        }
    }
}
