/*
 * Mirrors ViewPager2 page changes onto the tab strip. It reports the category at the new position,
 * then selects it, rebinds every tab and scrolls the strip to it.
 */
package app.menu4

import androidx.viewpager2.widget.ViewPager2
import logging.Logger as Logger2

class CategoryPageCallback(private val adapter: CategoryAdapter) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (Logger2.level() > 0) Logger2.log("TAG - onPageSelected: $position ")
        adapter.categories?.let {

            val selectedItem = it[position]

            if (selectedItem != null) {
                adapter.onCategorySelected(selectedItem, position)
            }
        }

        // The selection is updated after onCategorySelected runs, so the handler still sees the
        // previous selection.
        adapter.categories?.let {
            it.select(position)

            adapter.notifyDataSetChanged()

            adapter.centerItem(position)
        }
    }
}
