/*
 * Handles a category chosen in the menu header, given the category and its position. When the
 * choice differs from the view model's current selection, it records a header navigation analytics
 * event. It then stores the new id and subtype on the view model and schedules debounced work that
 * finds the child page showing that category, applies the pending fragment params to it and then
 * consumes them. It finally notifies the fragment through onCategoryChanged.
 */
package app.menu4

import app.event.HeaderNavigationEvent
import logging.Logger
import com.talnenor.universal.feature.menu.MenuFragment
import com.talnenor.universal.presentation.model.CategoryUi

class CategorySelectListener(private val fragment: MenuFragment) : Function2<CategoryUi, Int, Unit> {
    override fun invoke(ui: CategoryUi, index: Int) {
        // The debug message is only built when Logger reports at least one tree.
        if (Logger.treeCount() > 0) {
            Logger.debug("TAG - onItemSelectedListener CategoryUi " + ui.id)
        }
        val viewModel = fragment.viewModel
        // The reported slot is one-based, so index 0 is sent as slot 1.
        val slot = index + 1
        // Header navigation is only tracked when the selection moves to another category
        if (ui.id != viewModel.selectedDealId) {
            viewModel.productAnalyticsTracker.analytics.track(
                HeaderNavigationEvent(
                    hashMapOf(
                        "event_name" to "header_navigation",
                        "menu_value" to "home",
                        "menu_slot" to slot,
                        "category_id" to ui.id
                    )
                )
            )
        }
        // These writes must come after the comparison above, or every selection would look
        // unchanged and nothing would be tracked.
        fragment.viewModel.also {
            it.selectedDealId = ui.id
            it.selectedCouponCode = ui.subtype
        }
        if (fragment.isAdded) {
            // The lambda checks isAdded again because the fragment can be detached before the
            // delayed work runs.
            fragment.debouncer.action = {
                if (fragment.isAdded) {
                    // Finds the child page that shows the selected category
                    val page = fragment.childFragmentManager.fragments
                        .filterIsInstance<CategorySelector>()
                        .firstOrNull { it.getSelectedCategory()?.id == ui.id && it.getSelectedCategory()?.name == ui.name }
                    // Nothing is applied unless a child page matches both the id and the name.
                    if (page != null) {
                        val param = fragment.params
                        page.updateSelection(param?.openMenuId, param?.variantId, param?.isAddingItemToCart)
                        page.clearSelection()
                        // Clearing openMenuId after it is applied keeps a later selection from
                        // passing the same id again.
                        fragment.params?.openMenuId = null
                    }
                }
            }
            val debouncer = fragment.debouncer
            // Posts the debouncer's runnable after 100 ms; nothing is posted when handler is null.
            debouncer.handler?.postDelayed(debouncer.runnable, 100L)
        }
        // This runs on every selection, tracked or not, without waiting for the delayed page
        // update.
        fragment.onCategoryChanged()
    }
}
