/*
 * Hosts the app's single navigation graph and wires it to every feature navigator, the bottom
 * navigation, deep links, in-app updates and network monitoring. onCreate hands one NavController
 * to each injected navigator, loads the bottom-nav items through BottomNavViewModel and keeps the
 * checked tab in step with the current destination. Deep-link handling stays off until the splash
 * calls onComplete; after that, launch intents, new intents and tracked URLs all go through
 * deepLinkNavigator. showLoadingState shows the logos over a hidden nav host, and onShow
 * cross-fades back to the content. Network monitoring runs only between onStart and onStop, and
 * onResume clears expired user data and refreshes the cart.
 */
package com.talnenor.universal.feature.main

import app.account3.AccountNavigator
import app.navigation.actions.ActionQueue
import address.AddressNavigator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.home.bottomnav.BottomNavResultHandler
import app.home.bottomnav.BottomNavViewModel
import app.nav.bottom.BottomNavigationBinder
import app.home.bottomnav.CartRefreshCallback
import cart.CartNavigator
import app.cart2.CartEventsViewModel
import checkout.CheckoutNavigator
import com.talnenor.universal.R
import com.talnenor.universal.base.BaseActivity
import com.talnenor.universal.databinding.ActivityMainBinding
import com.talnenor.universal.deeplink.BranchDeepLinkNavigator
import com.talnenor.universal.deeplink.DefaultDeepLinkNavigator
import com.talnenor.universal.domain.model.AppUpdateState
import com.talnenor.universal.feature.home.HomeNavigator
import app.coupon.CouponNavigator
import app.deal.CustomiseOptionCallbacks
import talmeno.TalmeNoNavigator
import app.localisation3.DeliveryRouter
import app.localisation3.LocalisationFragment
import app.localisation3.SearchSheetView
import app.dialog2.getOrShowDialog
import app.support.setGone
import app.support.loadImageRes
import ext.viewBinding
import app.support.setVisible
import launch.AppLaunchState
import activitycallbacks.ToggleableActivityCallbacks
import app.navigation2.BottomNavObserver
import app.navigation2.ConnectionStateObserver
import mainscreen.BottomNavVisibilityObserver
import app.navigation2.HideLoadingAction
import mainscreen.MainNavigator
import app.navigation2.NavCallbacks
import app.navigation2.Refreshable
import app.navigation2.ScreenEventHandler
import app.navigation2.ShowLoadingAction
import app.menu4.MenuNavigator
import app.network.Lifecycle as ConnectionListener
import app.network.NetworkMonitor
import notification.NotificationNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.auth.otp.OtpNavigator
import app.ui.stores.PizzaDetailComponent
import dialogs.DispositionSelectorSheet
import dialogs.InternetConnectionFailDialog
import app.profile.ProfileNavigator
import app.registration.ui.RegistrationNavigator
import app.resetpassword.ResetPasswordNavigator
import recovery.ui.AccountRecoveryNavigator
import rewards.RewardsHistoryNavigator
import rewards.RewardsNavigator
import session.SessionManager
import app.signin.SignInNavigator
import app.signinpassword.SignInPasswordNavigator
import app.signup.callbacks.SignupNavigator
import app.splash.SplashCompletionListener
import app.splash.SplashNavigator
import navigation.BottomNavUseCase
import trackorder.TrackOrderNavigator
import app.update.AppUpdateController
import app.update.AppUpdateStateListener
import app.update.InAppUpdater
import app.usecase.UseCase

class MainActivity :
    BaseActivity(R.layout.activity_main),
    NavCallbacks,
    SearchSheetView,
    AppUpdateStateListener,
    SplashCompletionListener,
    Refreshable,
    ScreenEventHandler,
    LocalisationFragment.ActionContext {

    /**
     * Nullable and starts as null; this class only declares it and never assigns or reads it.
     */
    var connectionFailDialog: InternetConnectionFailDialog? = null

    /**
     * Binding for the activity_main layout passed to BaseActivity; every view this activity
     * touches is reached through it.
     */
    val binder: ActivityMainBinding by viewBinding(ActivityMainBinding::bind)

    /**
     * Koin resolves each navigator below lazily, on first use. onCreate gives every one of them
     * the same NavController, so they all push onto the nav host's one back stack.
     */
    private val splashNavigator: SplashNavigator by inject()
    private val mainScreenNavigator: MainNavigator by inject()
    private val homeNavigator: HomeNavigator by inject()
    /**
     * Internal so other code in the module can reach it; onLocalisationCompleted routes through
     * it.
     */
    internal val deliveryRouter: DeliveryRouter by inject()
    private val menuNavigator: MenuNavigator by inject()
    private val customiseOptionCallbacks: CustomiseOptionCallbacks by inject()
    private val pizzaDetailComponent: PizzaDetailComponent by inject()
    private val addressNavigator: AddressNavigator by inject()
    private val talmeNoNavigator: TalmeNoNavigator by inject()
    private val couponNavigator: CouponNavigator by inject()
    private val trackOrderNavigator: TrackOrderNavigator by inject()
    private val accountNavigator: AccountNavigator by inject()
    private val checkoutNavigator: CheckoutNavigator by inject()
    private val cartNavigator: CartNavigator by inject()
    private val profileNavigator: ProfileNavigator by inject()
    private val signInNavigator: SignInNavigator by inject()
    private val otpNavigator: OtpNavigator by inject()
    private val registrationNavigator: RegistrationNavigator by inject()
    private val signupNavigator: SignupNavigator by inject()
    private val branchDeepLinkNavigator: BranchDeepLinkNavigator by inject()
    private val defaultDeepLinkNavigator: DefaultDeepLinkNavigator by inject()
    private val rewardsNavigator: RewardsNavigator by inject()
    private val rewardsHistoryNavigator: RewardsHistoryNavigator by inject()
    private val notificationNavigator: NotificationNavigator by inject()
    private val resetPasswordNavigator: ResetPasswordNavigator by inject()
    private val accountRecoveryNavigator: AccountRecoveryNavigator by inject()
    private val signInPasswordNavigator: SignInPasswordNavigator by inject()

    private val viewModel by viewModel<BottomNavViewModel>()
    /**
     * Exposes the same BottomNavViewModel instance as viewModel, not a second copy.
     */
    internal val mainViewModel: BottomNavViewModel get() = viewModel
    private val cartEventsViewModel: CartEventsViewModel by viewModel()
    private val sessionManager: SessionManager by inject()
    private val actionQueue: ActionQueue by inject()
    /**
     * Created on first access, which is bindLifecycle in onCreate, so it exists before any update
     * state or activity result reaches it.
     */
    private val sheetManager: AppUpdateController by lazy { InAppUpdater(this) }
    /**
     * Deep-link handler that can be switched on and off; onCreate turns it off and onComplete
     * turns it on.
     */
    val deepLinkNavigator: ToggleableActivityCallbacks by inject()
    private val networkMonitor: NetworkMonitor by inject()
    /**
     * Kept as a Lazy, so the binder is resolved only when its value is read; this class never
     * reads it.
     */
    val updateManager: Lazy<BottomNavigationBinder> = inject()

    /**
     * Set in onCreate before any navigator receives it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    /**
     * Lists the fragments currently shown by the nav host that implement ConnectionListener, for
     * example a single visible home fragment that implements it.
     */
    val contentFragments: List<ConnectionListener>
        get() {
            // Only the first NavHostFragment in the activity's fragment manager is used; if there
            // is none, the list is empty.
            val container = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
                ?: return emptyList()
            // A host that is not added has no usable child fragment manager, so the result is an
            // empty list rather than stale fragments.
            if (!container.isAdded) return emptyList()
            return container.childFragmentManager.fragments.filterIsInstance<ConnectionListener>()
        }

    /**
     * Refreshes, popping one queued action, only when the action queue still holds actions.
     */
    override fun showEmptyState() {
        if (!actionQueue.isEmpty()) {
            refresh()
        }
    }

    override fun onComplete() {
        // Handling is enabled before the launch intent is handed on, so that intent is handled
        // while the handler already counts as enabled.
        deepLinkNavigator.setEnabled(true)
        deepLinkNavigator.handleIntent(this, intent)
    }

    /**
     * Shows the mini logo with the loading icon and the main logo, and hides the nav host; onShow
     * undoes these steps.
     */
    override fun showLoadingState() {
        binder.viewMiniLogo.setVisible()
        binder.imgMiniLogo.loadImageRes(R.drawable.icon_loading)
        binder.imgMainLogo.setVisible()
        binder.navHostFragment.setGone()
    }

    /** A localisation screen (the collection map) is done: the order goes on at the menu, as after delivery. */
    override fun onLocalisationCompleted() = deliveryRouter.navigateToMenu()

    /** The localisation screen goes back by itself. */
    override fun onBackNavigation() = Unit

    /**
     * Wraps the URL in an ACTION_VIEW intent and hands it to the same handler as launch and new
     * intents, so in-app links follow the deep-link routes.
     */
    override fun trackEvent(url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        deepLinkNavigator.handleIntent(this, intent)
    }

    /**
     * Makes the nav host visible and animates it to full alpha while both logos fade to zero. Both
     * use a 3000 ms start delay and a 100 ms duration, so the cross-fade runs from about 3.0 s to
     * 3.1 s. The nav host starts from whatever alpha it has at that moment.
     */
    fun onShow() {
        binder.navHostFragment.setVisible()

        ViewCompat.animate(binder.navHostFragment)
            .alpha(1F)
            .setDuration(100)
            .setStartDelay(3000)
            .setInterpolator(DecelerateInterpolator(1.2f))
            .withEndAction {
                // The logos are set to GONE only when the nav host animation ends; until then they
                // are merely transparent.
                binder.imgMainLogo.setGone()
                binder.viewMiniLogo.setGone()
            }
            .start()

        fadeOutViews(binder.imgMainLogo)
        fadeOutViews(binder.viewMiniLogo)
    }

    /**
     * Registers the callback before forwarding the state, so the controller already has it when it
     * reacts. Each call replaces the callback with one that captures the latest state for the
     * force-update dialog.
     */
    override fun onUpdateState(appUpdateState: AppUpdateState) {
        sheetManager.setUpdateCallback {
            getOrShowDialog("CustomForceInAppUpdateDialog", ForceUpdateDialogFactory(appUpdateState, this))
        }
        sheetManager.onUpdateState(appUpdateState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash-screen library requires installSplashScreen before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // Initialize and bind navigation controller
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Set navigation controllers for feature modules
        splashNavigator.setNavigator(navController)
        mainScreenNavigator.setNavigator(navController)
        homeNavigator.setNavigator(navController)
        deliveryRouter.setNavigator(navController)
        menuNavigator.setNavigator(navController)
        customiseOptionCallbacks.setNavigator(navController)
        customiseOptionCallbacks.setNavigator(navController)
        pizzaDetailComponent.setNavigator(navController)
        addressNavigator.setNavigator(navController)
        talmeNoNavigator.setNavigator(navController)
        couponNavigator.setNavigator(navController)
        trackOrderNavigator.setNavigator(navController)
        accountNavigator.setNavigator(navController)
        checkoutNavigator.setNavigator(navController)
        cartNavigator.setNavigator(navController)
        profileNavigator.setNavigator(navController)
        signInNavigator.setNavigator(navController)
        otpNavigator.setNavigator(navController)
        registrationNavigator.setNavigator(navController)
        signupNavigator.setNavigator(navController)
        branchDeepLinkNavigator.setNavigator(navController)
        defaultDeepLinkNavigator.setNavigator(navController)
        rewardsNavigator.setNavigator(navController)
        rewardsHistoryNavigator.setNavigator(navController)
        signInPasswordNavigator.setNavigator(navController)
        notificationNavigator.setNavigator(navController)
        resetPasswordNavigator.setNavigator(navController)
        accountRecoveryNavigator.setNavigator(navController)

        // The bottom navigation items are loaded on every onCreate, including when the activity is recreated,
        // and is bound to the ViewModel's scope.
        viewModel.getBottomNavItemUseCase.execute(
            viewModel.viewModelScope,
            BottomNavUseCase.Params(),
            BottomNavResultHandler(viewModel),
        )

        // Setup bottom navigation
        viewModel.bottomNavItems.observe(this, BottomNavObserver(this))
        // The tab of the destination reached (by a tab, a screen going on to it, or a link) is the one
        // selected: delivery and collection go on to the menu by themselves.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            viewModel.bottomNavItems.value?.firstOrNull { it.destinationId == destination.id }
                ?.let { binder.bottomNavigationView.menu.findItem(it.navId)?.isChecked = true }
        }
        // Visibility is driven by the ViewModel; the observer is given this activity.
        viewModel.bottomNavVisible.observe(this, BottomNavVisibilityObserver(this))
        // The ViewModel's loading value is observed with ConnectionStateObserver, which is given
        // this activity.
        viewModel.loading.observe(this, ConnectionStateObserver(this))

        sheetManager.bindLifecycle(this)
        // A process-wide flag set on every creation; nothing in this class resets it.
        AppLaunchState.isMainActivityCreated = true

        // Deep-link handling starts disabled and is enabled only in onComplete, which then hands
        // on the launch intent.
        deepLinkNavigator.setEnabled(false)
        // The handler is told about the activity while it is disabled, so it can prepare without
        // acting on the launch intent early.
        deepLinkNavigator.onActivityCreated(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent means a later onComplete, which reads intent, sees this
        // newest one instead of the original launch intent.
        setIntent(intent)
        deepLinkNavigator.handleIntent(this, intent)
    }

    override fun refresh() {
        // Pops exactly one queued action. Unlike showEmptyState, it does not check whether the
        // queue is empty first.
        actionQueue.pop()
    }

    override fun onResume() {
        super.onResume()
        // Runs with no result callback, so this activity does not react to its outcome.
        viewModel.clearUserDataIfTokenIsExpiredUseCase.execute(viewModel.viewModelScope, UseCase.None())

        // clearUserDataIfTokenIsExpiredUseCase runs on every resume, but the cart refresh is skipped while the ViewModel
        // reports isRefreshing.
        if (!viewModel.isRefreshing) {
            // CartRefreshCallback is passed as is, so every resume shares the same callback.
            viewModel.refreshCartUseCase.execute(viewModel.viewModelScope, UseCase.None(), CartRefreshCallback)
        }
    }

    override fun hideBottomNavigation() {
        // GONE also removes the bar from layout, so the content can use its space.
        binder.bottomNavigationView.visibility = View.GONE
    }

    override fun showBottomNavigation() {
        binder.bottomNavigationView.visibility = View.VISIBLE
    }

    /**
     * Shows the delivery-or-collection sheet under a fixed tag. The factory lambda builds a new
     * sheet whose delivery, collection and cancel callbacks each hold this activity.
     */
    fun openDispositionSheet() {
        getOrShowDialog("disposition_selector_bottom_sheet") {
            DispositionSelectorSheet().apply {
                onDeliverySelected = DeliverySelectedCallback(this@MainActivity)
                onCollectionSelected = CollectionSelectedCallback(this@MainActivity)
                onCancel = DispositionDismissCallback(this@MainActivity)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Started on every onStart and stopped in onStop, so loading is shown or hidden only while
        // the activity is visible.
        networkMonitor.startMonitoring(ShowLoadingAction(this), HideLoadingAction(this))
    }

    override fun onStop() {
        super.onStop()
        networkMonitor.stopMonitoring()
    }

    /**
     * This builds the same ACTION_VIEW intent as trackEvent, so what canHandleIntent accepts matches
     * what handleIntent receives.
     */
    override fun shouldTrack(url: String?): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        return deepLinkNavigator.canHandleIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the update controller, so the in-app update flow receives its
        // outcome.
        sheetManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each view gets its own 100 ms fade to zero after a 3000 ms delay. The views stay VISIBLE at
     * zero alpha, and passing no views does nothing.
     */
    fun fadeOutViews(vararg views: View) {
        for (view in views) {
            ViewCompat.animate(view)
                .alpha(0F)
                .setDuration(100)
                .setStartDelay(3000)
                .setInterpolator(DecelerateInterpolator(1.2f))
                .start()
        }
    }
}
