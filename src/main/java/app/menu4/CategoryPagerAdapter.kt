/*
 * Supplies one MenuPageFragment per category to a ViewPager2, creating each fragment from the
 * category at its position. The page count is the current list's size, and the list starts empty.
 */
package app.menu4

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.model.SelectableList
import com.talnenor.universal.presentation.model.CategoryUi

class CategoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var categories = SelectableList<CategoryUi>()

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun createFragment(position: Int): Fragment {
        return categories[position].let { MenuPageFragment.create(it) }
    }
}
