/*
 * Holds home state as LiveData and one-shot events, and loads data through use cases that run in
 * viewModelScope and report back through lambdas or the callback classes. loadHomeConfig is the
 * hub: its result fans out to the day-based promotion request, the login and loyalty chain, and
 * banner selection. Order history is cached in orderHistory and turned into rows by
 * updateOrderHistoryItems, which does nothing until loadOrderHistory has stored a value. The
 * callback classes write many of these public fields directly, and failures reach observers as
 * Unit events rather than exceptions.
 */
package jr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.HomeBanner
import com.talnenor.universal.domain.model.HomeConfig
import com.talnenor.universal.domain.model.orderhistory.Deal
import com.talnenor.universal.domain.model.orderhistory.OrderHistory
import java.util.Calendar
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.localisation.query.OrderTimeUpdateQuery
import auth2.SignInOptionUseCase
import auth2.TokenValidationUseCase
import app.store.OrderTimingStore
import app.usecase.UseCase
import velbelia.PushSessionListener
import storage.KeyValueStore
import app.ui.model.BasketUi
import app.ui.model.HomeMenuRow
import app.ui.model.HotDealRow
import app.ui.model.ListRow
import app.ui.model.UserState

class HomeViewModel(
    val getHotDealUseCase: app.content.GetPromotionsUseCase,
    val getCategoryWithoutDealUseCase: app.content.GetCategoriesUseCase,
    val clearTransactionUseCase: SignInOptionUseCase,
    val updateOrderTimeUseCase: OrderTimeUpdateQuery,
    val homeMapper: HomeMapper,
    val dispositionMapper: app.localisation.DispositionArgProvider,
    val getOrderTransactionUseCase: TokenValidationUseCase,
    val getHomeConfigUseCase: app.content.GetHomeConfigUseCase,
    val getOrderHistoryUsecase: cartorders.OrderHistoryQuery,
    val roloItemFactory: formatter.RoloFormatter,
    val addLastOrderHistoryUseCase: cartorders.ValidateCartDeals,
    val getFlowCartDetailUseCase: cart.usecase.CartUseCaseAlt,
    val pendingActionHandler: app.navigation.actions.ActionQueue,
    val dispositionManager: OrderTimingStore,
    val getLoyaltyUseCase: app.loyalty.LoyaltyUseCase,
    val checkUserLoginUseCase: account.usecase.LogoutUseCase,
    val hutReWardsMapper: app.home.viewmodel.LoyaltyTextFormatter,
    val emarsysNotificationHelper: PushSessionListener,
    val fullStoryHelper: analytics.fullstory.FullStoryHelper,
    val getMarketConfigUseCase: app.market.GetMarketConfigUseCase,
    val updateUserShowNotificationPushPrimerUseCase: account.usecase.NotificationPermissionUseCase,
    val getNotificationPushPrimerInfoUseCase: account.usecase.NotificationPrimerUseCase,
    val optimizelyHelper: KeyValueStore,
    val analyticInteractor: BannerAnalyticsTracker,
    val basketUiMapper: app.caltadex.CartPriceMapper
) : BaseViewModel() {

    // Set by loadOrderHistory and reset to null by CartLoadCallback; while it is null,
    // updateOrderHistoryItems publishes nothing.
    var orderHistory: OrderHistory? = null

    val homeConfigState = MutableLiveData<HomeConfig>()
    val menuCategoriesState = MutableLiveData<List<HomeMenuRow>>()
    // Unit-typed events in this class and its callbacks are raised by assigning null to them.
    val menuCategoriesErrorEvent = SingleLiveEvent<Unit>()
    val hotDealsState = MutableLiveData<List<HotDealRow>>()
    val hotDealErrorEvent = SingleLiveEvent<Unit>()
    val promoCodeEvent = SingleLiveEvent<Pair<String, String>>()
    val boolEventA = SingleLiveEvent<Boolean>()
    val homeErrorEvent = SingleLiveEvent<Unit>()
    val unitEventA = SingleLiveEvent<Unit>()
    val unitEventB = SingleLiveEvent<Unit>()
    val basketDealsState = SingleLiveEvent<List<ListRow>>()
    val orderHistoryErrorEvent = SingleLiveEvent<Unit>()
    val hutRewardsState = SingleLiveEvent<UserState>()
    val promoCodeState = SingleLiveEvent<String>()
    val cartState = SingleLiveEvent<Cart>()
    val basketState = SingleLiveEvent<BasketUi>()
    val unitEventD = SingleLiveEvent<Unit>()
    val unitEventC = SingleLiveEvent<Unit>()
    val promoCodeTextState = SingleLiveEvent<String>()
    val unitEventE = SingleLiveEvent<Unit>()
    val dealCodeState = SingleLiveEvent<String>()
    val bannerState = SingleLiveEvent<HomeBanner?>()
    val unitEventG = SingleLiveEvent<Unit>()
    val unitEventF = SingleLiveEvent<Unit>()
    val bannersState = SingleLiveEvent<List<HomeBanner>>()

    // Requests order history with default params. A failure raises orderHistoryErrorEvent; a
    // success caches the history and rebuilds basketDealsState with isLoggedIn false.
    fun loadOrderHistory() {
        getOrderHistoryUsecase.invoke(
            viewModelScope,
            cartorders.OrderHistoryQuery.Params()
        ) {
            val content = it.getOrNull()
            if (it.exceptionOrNull() != null) {
                orderHistoryErrorEvent.value = null
            } else {
                orderHistory = content!!
                updateOrderHistoryItems(false)
            }
        }
    }

    // Null and empty codes are ignored, so dealCodeState only ever receives a non-empty string.
    fun showDealCode(dealCode: String?) {
        if (!dealCode.isNullOrEmpty()) {
            dealCodeState.value = dealCode!!
        }
    }

    // Returns without touching basketDealsState when no history is cached; otherwise
    // roloItemFactory turns the deals into rows according to isLoggedIn.
    fun updateOrderHistoryItems(isLoggedIn: Boolean) {
        val list: List<Deal> = orderHistory?.deals ?: return
        val rewards = roloItemFactory.buildHistoryRows(list, isLoggedIn)
        basketDealsState.value = rewards
    }

    // Starts the push-primer update with default params and no result callback, so its outcome is
    // never seen here.
    fun updatePushPrimerShown() {
        val params: account.usecase.NotificationPermissionUseCase.Param =
            account.usecase.NotificationPermissionUseCase.Param()
        updateUserShowNotificationPushPrimerUseCase.invoke(
            viewModelScope,
            params
        )
    }

    // On success it publishes the config, then starts three independent branches: hot deals when
    // config.deals is true, the rewards state, and banner selection. A failure only raises
    // homeErrorEvent.
    fun loadHomeConfig() {
        getHomeConfigUseCase.invoke(
            viewModelScope,
            UseCase.None()
        ) {
            val config = it.getOrNull()
            if (it.exceptionOrNull() != null) {
                homeErrorEvent.value = null
            } else {
                homeConfigState.value = config!!
                if (config.deals) {
                    // Monday is 1 and Sunday is 7
                    val dayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 2
                    val dayOfWeek = ((if (dayIndex < 0) dayIndex + 7 else dayIndex) + 1).toString()
                    getHotDealUseCase.invoke(
                        viewModelScope,
                        app.content.GetPromotionsUseCase.Params(dayOfWeek),
                        HotDealErrorCallback(this, dayOfWeek)
                    )
                }
                // When rewards are hidden, hutRewardsState is set straight to ErrorUser and no
                // login check runs; otherwise LoginStatusCallback fills it in.
                if (!config.isShowHutRewards) {
                    hutRewardsState.value = UserState.ErrorUser
                } else {
                    checkUserLoginUseCase.invoke(
                        viewModelScope,
                        UseCase.None(),
                        LoginStatusCallback(this)
                    )
                }
                val banners = config.banners
                val banner = config.banner
                // One banner goes to bannerState with unitEventG, and several go to bannersState
                // with unitEventF. An empty list falls back to config.banner, which may be null.
                if (banners.size == 1) {
                    bannerState.value = banners.first()
                    unitEventG.value = null
                } else if (banners.size > 1) {
                    bannersState.value = banners
                    unitEventF.value = null
                } else {
                    bannerState.value = banner
                    unitEventG.value = null
                }
            }
        }
    }
}
