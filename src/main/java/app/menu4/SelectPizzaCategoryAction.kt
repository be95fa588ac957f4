/*
 * Hides the confetti image and moves the menu to the category whose id is "pizzas". It selects
 * that category in the list, scrolls the list to it and switches the pager to the same index.
 */
package app.menu4

import app.support.setGone
import extensions.orDefault
import com.talnenor.universal.feature.menu.MenuFragment

class SelectPizzaCategoryAction(
    val fragment: MenuFragment,
) : () -> Unit {
    override
    operator fun invoke() {
        with(fragment) {
            setGone(binding.imgConfetti)
            // idx is the first category with id "pizzas"; when categoriesState holds no list, the
            // fallback comes from orDefault(0).
            val idx = viewModel.categoriesState.value?.indexOfFirst { it.id == "pizzas" }.orDefault(0)
            // When categoryAdapter is null, nothing below runs, including the pager switch.
            categoryAdapter?.run {
                categories?.let {
                    it.select(idx)
                    notifyDataSetChanged()
                    recyclerView.smoothScrollToPosition(idx)
                }
                viewPager.run{
                    // The check skips a redundant page change, and false switches the page without
                    // animation.
                    if(currentItem!=idx){
                        setCurrentItem(idx,false)
                    }
                }
            }
        }
    }
}
