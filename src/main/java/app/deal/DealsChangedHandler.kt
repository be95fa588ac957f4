package app.deal

import com.talnenor.universal.feature.menu.deal.DealCustomisingFragment
import menu.MenuFilter

class DealsChangedHandler(val receiver: DealCustomisingFragment) : (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) = with(receiver) {
        with(viewModel) {
            analyticInteractor.trackDealsToggle(it)
            analyticInteractor.trackFilter(it, "deals")
            // The filter is applied before productsLiveData is rebuilt, whether the toggle is on
            // or off.
            menuFilterHandler.onFilter(MenuFilter(deals = it))
            productsLiveData.value = menuItemUiMapper.toUiItems(productMenuItems, attributesHelper.getAttributeBitmaps())
        }
    }
}
