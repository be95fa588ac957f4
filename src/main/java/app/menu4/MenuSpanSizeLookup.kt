package app.menu4

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Reads the fragment's adapter, so it must only run after menuPageAdapter is assigned.
 */
class MenuSpanSizeLookup(
    private val fragment: MenuPageFragment,
    private val spanCount: Int) :
    GridLayoutManager.SpanSizeLookup() {

    // These view types take the full row; all others take a single span
    override fun getSpanSize(position: Int): Int =
        when (fragment.menuPageAdapter.getItemViewType(position)) {
            1, 3, 4, 5, 6, 7, 9, 10 ->
                spanCount
            else -> 1
        }
}
