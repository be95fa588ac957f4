/*
 * Handles a loaded deal for a DealCustomiseViewModel. A CaltaDexItem that maps to a
 * CaltaDexItemDetailUi is stored and its base price and display price are published. It then fires
 * view and page analytics and installs its option UIs as the deal items. If customiseDealOptions
 * is set, those items are reordered to line up with the options and installed again, and then the
 * price state is refreshed. Failures are logged and reset isLoadingState.
 */
package app.caltadex

import logging.Logger as Logger2
import app.ui.model.CaltaDexItemDetailUi
import app.helpers.toLazyIterable
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.MenuItem

class DealItemLoadedCallback(val presenter: DealCustomiseViewModel) : (Result<MenuItem>) -> Unit {
    override fun invoke(result: Result<MenuItem>) {
        // Cleared before either outcome is handled, so it is reset on both success and failure.
        presenter.isProcessingState.value = false
        result.onSuccess { item ->
            val dealItem = item as? CaltaDexItem
            dealItem?.let {
                presenter.selectedDeal = dealItem
                val mapOfBitmaps = presenter.attributesHelper.imageCache
                presenter.dealItemDetailUiMapper.createDealItemDetail(dealItem, mapOfBitmaps)?.let { dealItemUi ->
                    (dealItemUi as? CaltaDexItemDetailUi)?.let { dealItemDetailUi ->
                        presenter.basePriceState.value = dealItemDetailUi
                        presenter.analyticInteractor.trackViewItem(item, null)
                        presenter.analyticInteractor.trackProductView(
                            presenter.selectedDeal,
                            null, null, null,
                            presenter.calculateTotalPrice()
                        )
                        presenter.analyticInteractor.trackEvent("IN_Dealspage")


                        // Installed before the reordering below, which reads the items back from
                        // dealItemsState.
                        presenter.setDealItems(toLazyIterable(dealItemDetailUi.optionUis))
                        presenter.priceText.value =
                            dealItemDetailUi.menuItem.displayPrice

                        val dealItemsList = presenter.customiseDealOptions
                        dealItemsList?.let { options ->
                            val remainingOptions = options.toMutableList()
                            val currentDealItems = presenter.dealItemsState.value
                                ?.toMutableList()
                            // Reordering runs only when the options and the current items have the
                            // same count; otherwise the items from the first setDealItems call
                            // stay.
                            if (currentDealItems != null && remainingOptions.size == currentDealItems.size) {
                                // Each deal option takes the first remaining param whose product or variant it offers
                                val orderedItems = currentDealItems
                                    .mapNotNull { dealItem ->
                                        remainingOptions
                                            .firstOrNull { option ->
                                                val productIds = ArrayList<String>()
                                                for (productMenuItem in dealItem.productMenuItems) {
                                                    val offerIds = productMenuItem.variantOffers
                                                        ?.map { offer -> offer.id } ?: emptyList()
                                                    // An item can be matched through the product id or
                                                    // any variant offer id of each of its product menu
                                                    // items.
                                                    productIds.addAll(offerIds + listOf(productMenuItem.product.id))
                                                }
                                                productIds.contains(
                                                    (option.productId)
                                                )
                                            }?.let { match ->
                                                remainingOptions.remove(match)
                                                presenter.applyOptionToItem(dealItem, match)
                                            }
                                    }
                                val lazyOrderedItems =
                                    toLazyIterable(orderedItems)
                                presenter.setDealItems(lazyOrderedItems)
                            }
                        }


                        presenter.refreshPriceState()
                    }

                }
            }
        }.onFailure {
            if (Logger2.treeCount() > 0) {
                Logger2.debug(throwable = null, message = it.toString())
            }
            // Only the failure path touches isLoadingState, and it sets it to null.
            presenter.isLoadingState.value = null
        }
    }

}
