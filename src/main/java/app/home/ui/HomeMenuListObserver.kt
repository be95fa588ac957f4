/*
 * On each menu list update, this shows the home menu section and builds a new adapter chain. A nav
 * tracker bound to the fragment feeds a click handler, which feeds the row creator behind the list
 * adapter. The "see all" button opens the menu through the coordinator. The rows are laid out in a
 * horizontal strip with 8 of spacing.
 */
package app.home.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewHolderListAdapter
import app.home.viewholder.MenuClickHandler
import app.support.addSpacingDecoration
import app.support.setVisible
import app.ui.model.RowItem
import com.talnenor.universal.feature.home.HomeFragment

/**
 * Observer for menu list updates.
 *
 * Manages adapter creation and configuration within.
 */
class HomeMenuListObserver(
    private val fragment: HomeFragment,
) : (List<RowItem>) -> Unit {

    /**
     * Runs in the fragment's scope, so binding and coordinator are the fragment's own.
     */
    override fun invoke(menuRows: List<RowItem>): Unit = with(fragment) {
        binding.homeMenu.rlHomeMenu.setVisible()

        val navTracker = MenuItemNavTracker(this)
        val clickHandler = MenuClickHandler(navTracker)
        val rowCreator = MenuRowCreator(clickHandler)
        val adapter = ViewHolderListAdapter(rowCreator)

        binding.homeMenu.seeAll.setOnClickListener {
            coordinator.navigateToMenu()
        }

        val recyclerView = binding.homeMenu.menuList
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            RecyclerView.HORIZONTAL,
            false
        )
        recyclerView.addSpacingDecoration(8)
        // Submits the rows only after the adapter and layout manager are attached.
        adapter.submitList(menuRows)
    }
}
