/*
 * Holds the use cases, mappers, analytics helpers and observable state for a coupon deals screen.
 * Lasting state is exposed as MutableLiveData, and one-off signals such as basket updates and
 * loading changes are exposed as SingleLiveEvent instances. The only behaviour here is error
 * handling: it logs the throwable, reports it to coupon analytics and signals that loading should
 * be dismissed.
 */
package app.caltadex

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.coupon2.CouponAnalytics
import app.coupon2.CouponMapper
import app.livedata.SingleLiveEvent
import logging.Logger as Logger2
import app.market.GetMarketConfigUseCase
import app.store.OrderTimingStore
import app.ui.model.BasketUi
import app.ui.model.CouponItemUi
import app.ui.model.MessageUi
import app.ui.model.SelectableList
import cart.usecase.CartUseCaseAlt
import com.talnenor.universal.domain.model.Coupon
import com.talnenor.universal.domain.model.menu.CartBottomCountMode
import com.talnenor.universal.presentation.model.CategoryUi
import menu.GetCategoriesUseCase
import storage.KeyValueStore
import usecase2.AddDiscountUseCase
import usecase2.ApplyCouponUseCase
import usecase2.GetProductUseCase

class CouponDealsViewModel(
    val getCategories: GetCategoriesUseCase,
    private val dispositionManager: OrderTimingStore,
    val menuItemUiMapper: MenuUiMapper,
    val basketUiMapper: CartPriceMapper,
    val couponMapper: CouponMapper,
    val flowCartDetailUseCase: CartUseCaseAlt,

    val couponByIdUseCase: GetProductUseCase,

    val getMarketConfigUseCase: GetMarketConfigUseCase,
    val applyCouponUseCase: ApplyCouponUseCase,
    val addDiscountUseCase: AddDiscountUseCase,
    val productAnalyticsTracker: ProductAnalyticsTracker,
    val couponInteractor: CouponAnalytics,
    val optimizelyHelper: KeyValueStore


) : BaseViewModel() {


    val categoriesState = MutableLiveData<SelectableList<CategoryUi>>()


    val dealOptionsState = MutableLiveData<MessageUi>()
    val cartState = MutableLiveData<CouponItemUi>()
    val loadingState2 = MutableLiveData<Boolean>()

    init {
        // Event created but never kept
        SingleLiveEvent<Any>()
    }


    // Events

    val basketUpdateEvent = SingleLiveEvent<BasketUi>()
    /**
     * Declared var, so observers attached to one instance miss any values posted after it is
     * replaced.
     */
    var bottomCountModeEvent = SingleLiveEvent<CartBottomCountMode>()
    val showLoadingEvent = SingleLiveEvent<Boolean>()
    val couponDealEvent = SingleLiveEvent<Coupon.Deal>()
    val dismissLoadingEvent = SingleLiveEvent<Boolean>()
    /**
     * Both start as null.
     */
    var selectedCouponCode: String? = null
    var selectedDealId: String? = null


    /**
     * Sends the caller's coupon code and the throwable's message, which may be null, to
     * trackCouponError, then posts false on dismissLoadingEvent; the debug log is written first,
     * and only when a logging tree exists.
     */
    fun showError(code: String = "", it: Throwable) {
        if (Logger2.treeCount() > 0) {
            Logger2.debug(throwable = null, message = it.toString())
        }
        couponInteractor.trackCouponError(code, it.message)
        dismissLoadingEvent.value = false


    }


}
