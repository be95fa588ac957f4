/*
 * Handles a loaded menu item for a DealOptionViewModel. When the item is a CaltaDexItem and the
 * mapper yields a CaltaDexItemDetailUi, it stores the item and the deal option at the view model's
 * selected index, then tracks the deal details. It then sends a view_item_list event for the view
 * model's product menu items and publishes those items mapped to UI models. Failures are only
 * logged.
 */
package app.caltadex

import app.event.ItemListClickEvent
import logging.Logger as Logger2
import app.ui.model.CaltaDexItemDetailUi
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.MenuItem

class DealItemListCallback(val presenter: DealOptionViewModel): (Result<MenuItem>) -> Unit {
    override fun invoke(result: Result<MenuItem>) {
        // Loading is cleared first, so it also stops when the method returns early below.
        presenter.loadingState.value = false
        result.onSuccess { menuItem ->
            if (menuItem is CaltaDexItem) {
                val dealItem = menuItem
                val mapOfBitmaps = presenter.attributesHelper.imageCache
                presenter.dealItemDetailUiMapper.createDealItemDetail(dealItem, mapOfBitmaps)?.let { dealItemUi ->
                    (dealItemUi as? CaltaDexItemDetailUi)?.let {
                        // menuItem is updated only when the mapper yields a CaltaDexItemDetailUi.
                        presenter.selectedMenuItem = menuItem
                        presenter.dealOptionSelecting =
                            (it).optionUis.getOrNull(presenter.selectedIndex) ?: return
                        val productId = menuItem.product.id
                        val category = presenter.dealOptionSelecting.category
                        presenter.analyticInteractor.trackDealDetails(
                            productId,
                            false,
                            category?.name
                        )

                    }
                }
                val list = presenter.getProductMenuItems()
                val dealOptionCategory = presenter.dealOptionSelecting.category
                presenter.analyticInteractor.analytics.track(
                    ItemListClickEvent(
                        mapOf(
                            "event_name" to "view_item_list",
                            "items" to presenter.analyticInteractor.buildMenuItemEvents(list, null),
                            "item_list_name" to dealOptionCategory?.name,
                            "item_list_id" to dealOptionCategory?.id,
                        )
                    )
                )
                // Uses the same image cache that was passed to the detail mapper.
                presenter.productsLiveData.value = presenter.menuItemUiMapper.mapMenuItemList(list, mapOfBitmaps)

            }

        }.onFailure {  error ->
            if (Logger2.treeCount() > 0) {
                Logger2.debug(throwable = null, message = error.toString())
            }
        }
    }
}
