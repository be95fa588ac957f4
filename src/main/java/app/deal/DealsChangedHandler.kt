/*
 * When the vegetarian toggle changes, logs the toggle and a filter-applied event for deals, stores
 * the new MenuFilter, then remaps the product menu items into productsLiveData.
 */
package app.deal

import com.talnenor.universal.feature.menu.deal.DealCustomisingFragment
import menu.MenuFilter

class DealsChangedHandler(val receiver: DealCustomisingFragment) : (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) = with(receiver) {
        with(viewModel) {
            analyticInteractor.trackVegetarianToggle(it)
            analyticInteractor.trackFilterApplied(it, "deals")
            menuFilterHandler.setFilter(MenuFilter(isVegetable = it))
            productsLiveData.value = menuItemUiMapper.mapMenuItemList(getProductMenuItems(), attributesHelper.imageCache)
        }
    }
}
