/*
 * Holds the state for choosing a product within one deal option. The deal option, chosen item,
 * chosen deal and index are set from outside, and the results are published through LiveData and
 * one-shot events. getProductMenuItems passes the deal option's products through the shared menu
 * filter store. It keeps only ProductMenuItem entries, so items of other types never reach
 * callers.
 */
package app.caltadex

import app.base.BaseViewModel
import app.image.ImageRepository
import app.ui.model.DealOptionUi
import app.ui.model.MenuItem3 as ProductItemUi
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.ProductMenuItem
import com.talnenor.universal.presentation.menu.oneclick.OnChangeSizeCrustArg
import app.livedata.SingleLiveEvent
import menu.GetMenuItemUseCase
import menu.MenuFilterStore
import androidx.lifecycle.MutableLiveData

class DealOptionViewModel(
        internal val menuItemUiMapper: MenuUiMapper,
        internal val dealItemDetailUiMapper: DealItemDetailMapper,
        internal val menuFilterHandler: MenuFilterStore,
        internal val getDealDetailUseCase: GetMenuItemUseCase,
        internal val attributesHelper: ImageRepository,
        internal val analyticInteractor: AnalyticsInteractor
) : BaseViewModel() {
    val productsLiveData = MutableLiveData<List<ProductItemUi>>()
    val dipSelectedEvent = SingleLiveEvent<Triple<String?, String, Int>>()
    val priceEvent = SingleLiveEvent<Triple<String?, String, Int>>()
    /**
     * This must be assigned before getProductMenuItems runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dealOptionSelecting: DealOptionUi
    var selectedMenuItem: MenuItem? = null
    var selectedDealId: String? = null

    val sizeCrustEvent = SingleLiveEvent<OnChangeSizeCrustArg>()

    /**
     * Starts at -1, which is below any valid list index.
     */
    var selectedIndex = -1

    /**
     * The filter store runs first with its current filter state, and the type filter runs second.
     * If the filter store removes every item, the result is an empty list.
     */
    fun getProductMenuItems(): List<ProductMenuItem> {
        return menuFilterHandler
                .filterItems(this.dealOptionSelecting.productMenuItems)
                .filterIsInstance<ProductMenuItem>()
    }
}
