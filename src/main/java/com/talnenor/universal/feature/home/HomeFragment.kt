/*
 * Drives the home screen by wiring HomeViewModel streams to handler objects, each constructed with
 * the fragment, and by starting the view model's loads. On attach it keeps the host activity's
 * callbacks. On create it builds a notification permission requester, only on Android 13 and
 * later. On view creation it sends a screen-view event, sets up the list adapter, toolbar and
 * click actions, subscribes the handlers and then starts the loads. onResume may restart the
 * carousel timer and refreshes cart and login state, while onStop cancels the timer. Deal
 * impression tracking and onDestroyView share the tracked position range kept on analyticsHelper.
 */
package com.talnenor.universal.feature.home

import eltafen.CompositeActivityListener
import app.adapter.ViewHolderListAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseFragment
import app.cart2.CartEventsViewModel
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentHomeBinding
import app.event.PromotionViewEvent
import extensions.WindowHelper
import app.support.fragmentViewBinding as viewBinding
import app.analytics3.PermissionRequester
import app.analytics3.TimerController
import home.HomeAnalytics
import jr.HomeViewModel
import jr.DealsLoadedCallback as LoadResultHandler
import home.NotificationPermissionResultHandler
import jr.BasketCallback as RefreshResultHandler
import jr.LoginStatusCallback as SyncResultHandler
import app.home.ui.AddressSearchHandler
import app.home.ui.StartCarouselTimerAction
import app.home.ui.CarouselNextPageAction
import app.home.ui.CartUpdateHandler
import app.home.ui.DispositionSheetOpener
import app.home.ui.HomeBackButtonConfigurator
import app.home.ui.HomeCarouselBinding
import app.home.ui.HideHomeCarouselAction
import app.home.ui.HomeConfigBinder
import app.home.ui.HomeFragmentRefreshHandler
import app.home.ui.HomeHotDealVisibility
import app.home.ui.HomeMenuListObserver
import app.home.ui.HomeMenuVisibility
import app.home.ui.HomeTopBannerBinder
import app.home.ui.HideTopBannerAction
import app.home.ui.HotDealsBinder
import app.home.ui.InfoMessageHandler
import app.home.ui.ReloadCartQuietAction as NotificationPermissionDenied
import app.home.ui.RefreshCartAction as NotificationPermissionGranted
import app.home.ui.OpenDispositionAction
import app.home.ui.HomeResultHandler as RoloConfigPresenter
import app.home.ui.RoloListObserver
import app.home.ui.RoloViewHider
import app.home.ui.RoloViewHolderCreator
import app.home.ui.SearchTextHandler
import app.home.ui.ShowCartAction
import app.home.ui.ShowPushPrimerAction
import app.home.ui.StateEventDispatcher
import app.home.ui.StoreUnavailableDialogHandler
import app.home.ui.TrackOrderBannerVisibility
import app.home.ui.UiStateSetter
import app.home.ui.HomeTrackOrderRefreshAction
import toolbar.HomeToolbar
import app.ui.model.HotDealRow
import app.ui.model.ListRow
import app.navigation2.LifecycleCallbacks
import app.navigation2.ScreenEventHandler
import app.ui.notice.ErrorNoticePresenter as NoncancellableNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import rolo.RoloViewHolderFactory
import app.analytics.events2.CustomerScreenViewBuilder
import app.analytics.events2.appVersion
import app.analytics.events2.country
import app.analytics.events2.currency
import app.analytics.events2.isLoggedIn
import app.analytics.events2.language
import app.analytics.events2.orderType
import app.analytics.events2.platform
import app.analytics.events2.userId
import app.localisation.LocalisationAnalytics as ScreenTracker
import app.usecase.UseCase
import extensions.orDefault

class HomeFragment : BaseFragment(R.layout.fragment_home), NoticeProvider {

    /**
     * Wraps the fragment's own HomeViewModel, so notices are tied to that view model.
     */
    override fun ownerList(): NoticePresenter.OwnerList =
        NoticePresenter.OwnerList(homeViewModel)

    /**
     * Assigned in onViewCreated, so reading it before the first view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var roloAdapter: ViewHolderListAdapter<ListRow, RoloViewHolderFactory.BaseRoloHolder<ListRow>>

    /**
     * Both host references come from safe casts in onAttach, so each is null when the activity
     * does not implement that interface.
     */
    internal var parentListener: ScreenEventHandler? = null

    private var parentCallback: LifecycleCallbacks? = null

    /**
     * Non-null only on API 33 and later, and every notificationPermission?. block below is skipped
     * otherwise.
     */
    private var notificationPermission: PermissionRequester? = null

    val homeViewModel: HomeViewModel by viewModel()
    val analyticsHelper: HomeAnalytics by inject()
    private val compositeActivityListener: CompositeActivityListener by inject()
    internal val sharedViewModel: CartEventsViewModel by sharedViewModel()
    val binding: FragmentHomeBinding by viewBinding(FragmentHomeBinding::bind)
    internal val coordinator: HomeNavigator by inject()
    internal val screenTracker: ScreenTracker by inject()

    /**
     * Registered as an observer of the view lifecycle in onViewCreated and cancelled in onStop. It
     * is restarted from onResume only through unitEventC.
     */
    val carouselTimer = TimerController()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentListener = context as? ScreenEventHandler
        parentCallback = context as? LifecycleCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host's onStart2 callback runs once per fragment creation, before any view exists.
        parentCallback?.onStart2()

        notificationPermission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionRequester(this)
                } else {
                    null
                }
        // Observes the fragment's lifecycle, not the view's, so it lives from creation until the
        // fragment is destroyed.
        notificationPermission?.let { lifecycle.addObserver(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.apply {
            // Runs on every view creation, so a return from the back stack that rebuilds the view
            // sends the screen view again.
            tracker.track(
                    CustomerScreenViewBuilder(
                            "home.home",
                            "home",
                            userId(),
                            null,
                            storeId(),
                            storeName(),
                            userType(),
                            orderType(),
                            language(),
                            country(),
                            currency(),
                            platform(),
                            appVersion(),
                            deviceId(),
                            sessionId(),
                            isLoggedIn(),
                            region()
                    ).build()
            )
        }

        // Hands the current host activity to the injected listener each time the view is created.
        compositeActivityListener.dispatchActivity(requireActivity())

        activity?.let { WindowHelper.applyWindowStyle(it) }
        val context = requireContext()
        val roloConfigPresenter = RoloConfigPresenter(this)
        val roloViewHolderFactory = RoloViewHolderFactory(context, roloConfigPresenter)

        // The factory receives a HomeResultHandler built on this fragment, so row holders can call
        // back into the fragment through it.
        roloAdapter = ViewHolderListAdapter(RoloViewHolderCreator(roloViewHolderFactory))

        with(binding) {
            includeRoloView.rvRolo.adapter = roloAdapter
            toolbar.applyState(
                    HomeToolbar::class,
                    HomeBackButtonConfigurator(this@HomeFragment)
            )

            includeHomeDordaVan.apply {
                onOpenRewards = OpenDispositionAction(this@HomeFragment)
                onOpenIntroduceRewards = { coordinator.navigateToDordaVanInfo() }
            }

            // A new refresh action is built and invoked on each click instead of being held in a
            // field.
            includeTrackOrderBanner.root.setOnClickListener { HomeTrackOrderRefreshAction(this@HomeFragment)() }
        }

        // The timer follows the view lifecycle, so it is tied to this view instance and not to the
        // fragment.
        viewLifecycleOwner.lifecycle.addObserver(carouselTimer)
        carouselTimer.onFinished = CarouselNextPageAction(this)
        // Every observer is bound to viewLifecycleOwner, so each one stops when the view is
        // destroyed and is added again when the view is rebuilt. That avoids duplicate handlers
        // piling up across back-stack returns.
        homeViewModel.apply {
            homeConfigState.observe(viewLifecycleOwner, HomeConfigBinder(this@HomeFragment))
            unitEventF.observe(viewLifecycleOwner, HideTopBannerAction(this@HomeFragment))
            unitEventG.observe(viewLifecycleOwner, HideHomeCarouselAction(this@HomeFragment))
            // Null banner values are dropped here, so HomeTopBannerBinder only ever gets a
            // non-null banner.
            bannerState.observe(viewLifecycleOwner) { it?.let(HomeTopBannerBinder(this@HomeFragment)) }
            bannersState.observe(viewLifecycleOwner, HomeCarouselBinding(this@HomeFragment))
            unitEventA.observe(viewLifecycleOwner, HomeFragmentRefreshHandler(this@HomeFragment))
            unitEventB.observe(viewLifecycleOwner, ShowPushPrimerAction(this@HomeFragment))
            menuCategoriesState.observe(viewLifecycleOwner, HomeMenuListObserver(this@HomeFragment))
            menuCategoriesErrorEvent.observe(viewLifecycleOwner, HomeMenuVisibility(this@HomeFragment))
            hotDealsState.observe(viewLifecycleOwner, HotDealsBinder(this@HomeFragment))
            hotDealErrorEvent.observe(viewLifecycleOwner, HomeHotDealVisibility(this@HomeFragment))
            boolEventA.observe(viewLifecycleOwner, TrackOrderBannerVisibility(this@HomeFragment))
            homeErrorEvent.observe(viewLifecycleOwner, StoreUnavailableDialogHandler(this@HomeFragment))
            basketDealsState.observe(viewLifecycleOwner, RoloListObserver(this@HomeFragment))
            promoCodeState.observe(viewLifecycleOwner, InfoMessageHandler(this@HomeFragment))
            cartState.observe(viewLifecycleOwner, CartUpdateHandler(this@HomeFragment))
            orderHistoryErrorEvent.observe(viewLifecycleOwner, RoloViewHider(this@HomeFragment))
            basketState.observe(viewLifecycleOwner, StateEventDispatcher(this@HomeFragment))
            hutRewardsState.observe(viewLifecycleOwner, UiStateSetter(this@HomeFragment))
            unitEventD.observe(viewLifecycleOwner, CartRefreshHandler(this@HomeFragment))
            promoCodeTextState.observe(viewLifecycleOwner, SearchTextHandler(this@HomeFragment))
            unitEventE.observe(viewLifecycleOwner, DispositionSheetOpener(this@HomeFragment))
            dealCodeState.observe(viewLifecycleOwner, AddressSearchHandler(this@HomeFragment))
            // Emitting on unitEventC from onResume reaches this observer, which is how the
            // carousel timer is restarted.
            unitEventC.observe(viewLifecycleOwner, StartCarouselTimerAction(this@HomeFragment))
        }
        // The loads start only after all observers above are registered.
        homeViewModel.loadHomeConfig()
        homeViewModel.apply {
            // Inside apply, this is the view model, so this handler gets HomeViewModel and not the
            // fragment, unlike the observers above.
            getCategoryWithoutDealUseCase.execute(viewModelScope, UseCase.None(), LoadResultHandler(this))
        }
        homeViewModel.apply {
            fullStoryHelper.start()
            emarsysNotificationHelper.onSessionStart()
        }
        homeViewModel.loadOrderHistory()
        // The push primer info is fetched only when a requester exists, that is on API 33 and
        // later. Its result handler also receives the view model.
        notificationPermission?.let {
            homeViewModel.apply {
                getNotificationPushPrimerInfoUseCase.execute(
                        viewModelScope,
                        UseCase.None(),
                        NotificationPermissionResultHandler(this)
                )
            }
        }
    }

    /**
     * Each call returns a new presenter instance.
     */
    override fun presenter(): NoticePresenter =
        NoncancellableNoticePresenter()

    override fun onResume() {
        super.onResume()
        homeViewModel.apply {
            // toBooleanStrictOrNull accepts only the exact strings "true" and "false", so "TRUE",
            // "1" or a missing flag give null, which is then passed to orDefault(false).
            if (optimizelyHelper.getString("is_enable_auto_rotate_hero_banner")?.toBooleanStrictOrNull().orDefault(false)) {
                // Emits on unitEventC so StartCarouselTimerAction restarts the timer cancelled in
                // the last onStop.
                unitEventC.setValue(null)
            }

            // Cart details and login status are re-fetched on every resume, for example after
            // returning from another screen. Both handlers receive the view model.
            getFlowCartDetailUseCase.execute(viewModelScope, UseCase.None(), RefreshResultHandler(this))
            checkUserLoginUseCase.execute(viewModelScope, UseCase.None(), SyncResultHandler(this))
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here stops page flips while the screen is not visible, and only onResume can
        // restart the timer.
        carouselTimer.cancelTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the range reset to -1..-1, the next trackDealsImpression treats every visible deal
        // as new. For example, a rebuilt view showing 0..2 reports all three deals again.
        analyticsHelper.trackedFirstPosition = -1
        analyticsHelper.trackedLastPosition = -1
    }

    // Asks for the notification permission, or runs the granted callback when it is already held.
    fun requestNotificationPermission() {
        // Does nothing below API 33. The grant and deny actions are reassigned on every call,
        // replacing any earlier ones.
        notificationPermission?.let { requester ->
            requester.onGranted = NotificationPermissionGranted(this)
            requester.onDenied = NotificationPermissionDenied(this)
            // When the requester's fragment or context is null, granted is false and the system
            // request is launched. If permissionLauncher is also null, nothing happens.
            val context = requester.fragment?.context
            val granted =
                    context != null &&
                            ContextCompat.checkSelfPermission(
                                    context,
                                    "android.permission.POST_NOTIFICATIONS"
                            ) == PackageManager.PERMISSION_GRANTED
            if (granted) {
                requester.onGranted?.invoke()
            } else {
                requester.permissionLauncher?.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }

    // Reports a view_promotion event for each deal that became visible since the last check.
    fun trackDealsImpression(list: List<HotDealRow>) {
        val recyclerView = binding.includeHomeHotDeal.rvHotDeal
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Both positions are -1 (RecyclerView.NO_POSITION) when no row is laid out.
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // Keeps only positions outside the range reported last time. For example, if the range was
        // 0..2 and 1..3 is now visible, only 3 remains.
        val visibleItems =
                (firstVisibleItem..lastVisibleItem).filter { position ->
                    position !in analyticsHelper.trackedFirstPosition..analyticsHelper.trackedLastPosition
                }

        // The range is stored before the empty check, so a pass that finds nothing visible still
        // records -1..-1.
        analyticsHelper.run {
            trackedFirstPosition = firstVisibleItem
            trackedLastPosition = lastVisibleItem
        }

        // Returns when nothing is new, or when the only position is -1. In that case the range
        // -1..-1 yields just [-1] whenever the stored range did not include -1.
        if (
                visibleItems.isEmpty() ||
                        visibleItems.first() == -1 ||
                        visibleItems.last() == -1
        ) {
            return
        }

        // The list must hold a row at every visible position of the hot deal RecyclerView, or the
        // lookup throws.
        val items = visibleItems.map { list[it] }

        // One PromotionViewEvent is sent per newly visible deal.
        items.forEach {
            analyticsHelper.tracker.track(
                    PromotionViewEvent(
                            hashMapOf<String, Any?>(
                                    "event_name" to "view_promotion",
                                    "promotion_id" to it.id,
                                    "promotion_name" to it.id,
                                    "creative_name" to it.id,
                                    "creative_slot" to list.indexOf(it),
                                    "items" to
                                            listOf(
                                                    hashMapOf<String, Any?>(
                                                            "item_id" to it.id,
                                                            "item_name" to it.name,
                                                            "price" to 0,
                                                            "item_category" to it.categoryId
                                                    )
                                            )
                            )
                    )
            )
        }
    }

    companion object {
        const val ZERO = 0
    }

}
