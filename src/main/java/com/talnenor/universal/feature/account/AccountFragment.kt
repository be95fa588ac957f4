/*
 * Shows the account home screen as a list of account items and routes taps on them to navigation,
 * web views or links, tracking a named analytics event for most of them. When the view is created
 * it records a screen-view event, sets up both toolbars and the list, subscribes to the view
 * model's streams and starts account loading and a login check. Cart details are fetched again on
 * every resume and after the basket is cleared successfully. A cleared basket is also announced
 * through the activity-shared CartEventsViewModel before the screen navigates home.
 */
package com.talnenor.universal.feature.account

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.adapter.ViewHolderListAdapter
import app.analytics.events2.AccountScreenViewBuilder
import ui.base.BaseFragment
import app.cart2.CartEventsViewModel
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentAccountBinding
import app.account.items.AccountAdapter as AccountItemViewHolderFactory
import app.decoration.BottomMarginDecoration
import app.event.AnalyticsEvent
import app.ui.model.MenuItem2 as AccountItem
import app.account3.AccountInitializer
import app.account3.AccountNavigator
import app.account3.AccountStateDispatcher
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.TitleToolbarState as ToolbarAction
import app.usecase.UseCase
import app.support.toPx
import app.support.fragmentViewBinding
import app.account2.AccountViewModel
import app.account2.BasketUseCaseState
import app.account2.CartObserver as CartDetailResultHandler
import app.account2.LoyaltyCheck as EarnPointResultHandler
import app.analytics.events2.country
import app.analytics.events2.language
import app.analytics.events2.loginStatus
import app.analytics.events2.userId
import app.analytics.events2.deliveryType
import app.analytics.events2.platform
import app.support.showErrorDialog
import toolbar.HomeToolbar

class AccountFragment : BaseFragment(R.layout.fragment_account), NoticeProvider {

    /**
     * Navigation target for every tap and toolbar action on this screen; it is resolved lazily by
     * Koin on first use.
     */
    private val presenter: AccountNavigator by inject()

    /**
     * Koin viewModel is scoped to this fragment, while sharedViewModel below is scoped to the host
     * activity, so events posted on accountViewModel can reach other fragments of the same
     * activity.
     */
    internal val homeViewModel by viewModel<AccountViewModel>()
    private val accountViewModel by sharedViewModel<CartEventsViewModel>()
    internal val binding by fragmentViewBinding(FragmentAccountBinding::bind)

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here;
        // otherwise it would keep the destroyed view's RecyclerView registered until the fragment
        // itself goes away.
        binding.rvAccount.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the cart, so cart details are refreshed
        // each time; it uses viewModelScope, so the call is not cancelled when the view goes away.
        homeViewModel.getFlowCartDetailUseCase.execute(
            homeViewModel.viewModelScope,
            UseCase.None(),
            CartDetailResultHandler(homeViewModel)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen view event for the account home screen
        val analyticInteractor = homeViewModel.analyticInteractor
        // These values are read once per view creation, so each recreation of the view, such as
        // returning through the back stack, tracks a new screen view with fresh values.
        val country = analyticInteractor.country()
        val language = analyticInteractor.language()
        val loginStatus = analyticInteractor.loginStatus()
        val userId = analyticInteractor.userId()
        val orderMode = analyticInteractor.deliveryType()
        val platform = analyticInteractor.platform()
        val storeId = analyticInteractor.storeId()
        // storeId is sent as hutId and the delivery type as dispositionType, so reports use those
        // field names, not the local ones.
        analyticInteractor.analytics.track(
            AccountScreenViewBuilder(
                screenName = "account.home",
                currency = analyticInteractor.platformCurrency(),
                country = country,
                userStatus = loginStatus,
                language = language,
                customerId = userId,
                dispositionType = orderMode,
                hutId = storeId
            ).build()
        )
        // The toolbar's back action goes through the activity's back handling, not the navigator.
        binding.toolbar.applyState(ToolbarAction::class) {
            onNavigate = { requireActivity().onBackPressed() }
        }
        binding.basketView.applyState(HomeToolbar::class) {
            // The back button inside this toolbar is hidden because the other toolbar already
            // handles back; the action button opens the cart.
            this.binding.btnBack.visibility = View.GONE
            onActionClick = { presenter.navigateToCart() }
        }
        binding.rvAccount.run {
            // The adapter is built when the fragment is constructed, so it already exists here
            // even though its declaration comes later in the class.
            adapter = this@AccountFragment.adapter
            // Spacing is given as 12 and converted with toPx before it reaches the decoration.
            addItemDecoration(
                BottomMarginDecoration(
                    spacing = 12.toPx()
                )
            )
        }
        // All four observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed and are registered again on the next onViewCreated without duplicating.
        homeViewModel.items.observe(viewLifecycleOwner, ::onItemsChanged)
        homeViewModel.clearBasketState.observe(viewLifecycleOwner, ::onBasketStateChanged)
        homeViewModel.logoutEvent.observe(viewLifecycleOwner, ::onLogoutEventChanged)
        homeViewModel.basketState.observe(viewLifecycleOwner, AccountStateDispatcher(this))
        // loadAccount is started after the observers are in place, so items it publishes are
        // delivered to onItemsChanged.
        homeViewModel.loadAccount()
        homeViewModel.checkUserLoginUseCase.execute(
            homeViewModel.viewModelScope,
            UseCase.None(),
            EarnPointResultHandler(homeViewModel)
        )
    }

    private fun onItemsChanged(value: List<AccountItem>) {
        // submitList diffs against the current list, so only changed rows are rebound.
        adapter.submitList(value)
    }

    private fun onBasketStateChanged(basketUseCaseState: BasketUseCaseState) {
        // Loading is ignored, so no progress indicator is shown while the basket is being cleared.
        when(basketUseCaseState) {
            is BasketUseCaseState.Error -> {
                showErrorDialog(basketUseCaseState.error.errorMessage)
            }
            is BasketUseCaseState.Success -> {
                // postValue delivers on the main thread later, so observers of cartClearEvents may
                // run after navigateToHome has been called.
                accountViewModel.cartClearEvents.postValue(Unit)
                homeViewModel.getFlowCartDetailUseCase.execute(
                    homeViewModel.viewModelScope,
                    UseCase.None(),
                    CartDetailResultHandler(homeViewModel)
                )
                // Navigation comes last, after the clear event and the cart refresh have both been
                // started.
                presenter.navigateToHome()
            }
            BasketUseCaseState.Loading -> { /*nothing*/ }
        }
    }

    private fun onLogoutEventChanged(action: Unit?) {
        // The logout event carries a null payload once the session has ended; the user is told and
        // logged out, and the items reload to the signed-out set. Other values are ignored.
        if (action == null) {
            AccountInitializer(this)(Unit)
        }
    }

    /**
     * The factory's create method is passed by reference, and each callback is called from the row
     * that was tapped.
     */
    private val adapter = ViewHolderListAdapter(AccountItemViewHolderFactory(
        onSignIn = {
            homeViewModel.analyticInteractor.analytics.track(
                AnalyticsEvent(hashMapOf("event_name" to "account_screen", "cta" to "sign in or register"))
            )
            presenter.navigateToSignInFromAccount()
        },
        onItemClick = { item ->

            when(item) {
                is AccountItem.HutRewards -> {
                    // Unlike most other items, no analytics event is tracked for this item or for
                    // CustomerFeedback.
                    presenter.navigateToDordaVan()
                }
                is AccountItem.MyProfile -> {
                    homeViewModel.analyticInteractor.analytics.track(
                        AnalyticsEvent(hashMapOf("event_name" to "account_screen", "cta" to "my profile"))
                    )
                    presenter.navigateToMyProfile()
                }
                is AccountItem.TrackerOrder -> {
                    homeViewModel.analyticInteractor.analytics.track(
                        AnalyticsEvent(hashMapOf("event_name" to "account_screen", "cta" to "track order"))
                    )
                    presenter.navigateToTrackOrder()
                }
                is AccountItem.CustomerFeedback -> {
                    // The web view title comes from a string resource, while the URL comes from
                    // the item itself.
                    getString(R.string.text_account_contact_us).let { title ->
                        presenter.openWebView(title, item.url)
                    }
                }
                is AccountItem.ElveTo -> {
                    // The event is tracked before the login check, so it fires whether the user
                    // goes on to ElveTo or to sign-in.
                    homeViewModel.analyticInteractor.analytics.track(
                        AnalyticsEvent(hashMapOf("event_name" to "account_screen", "cta" to "Exclusive Offers for you"))
                    )
                    if (homeViewModel.userManager.isLoggedIn()) {
                        presenter.navigateToElveTo()
                    } else {
                        // Signed-out users are sent to navigateToSignIn, not to
                        // navigateToSignInFromAccount, which the sign-in row uses.
                        presenter.navigateToSignIn()
                    }
                }
                is AccountItem.Faqs ->{
                    homeViewModel.analyticInteractor.analytics.track(
                        AnalyticsEvent(hashMapOf("event_name" to "account_screen", "cta" to "faqs"))
                    )
                    getString(R.string.text_faq).let { title ->
                        presenter.openWebView(title, item.url)
                    }
                }
                is AccountItem.Nutrition ->  {
                    homeViewModel.analyticInteractor.analytics.track(
                        AnalyticsEvent(hashMapOf("event_name" to "account_screen", "cta" to "nutrition"))
                    )
                    getString(R.string.text_nutrition).let { title ->
                        presenter.openWebView(title, item.url)
                    }
                }
                is AccountItem.TermAndCondition -> {
                    homeViewModel.analyticInteractor.analytics.track(
                        AnalyticsEvent(hashMapOf("event_name" to "account_screen", "cta" to "terms and conditions"))
                    )
                    getString(R.string.text_term_condition).let { title ->
                        presenter.openWebView(title, item.url)
                    }
                }
                is AccountItem.Privacy -> {
                    homeViewModel.analyticInteractor.analytics.track(
                        AnalyticsEvent(hashMapOf("event_name" to "account_screen", "cta" to "privacy"))
                    )
                    // Only this item takes its web view title from the item and not from a string
                    // resource.
                    presenter.openWebView(item.title, item.url)
                }
                is AccountItem.RateUs -> {
                    homeViewModel.analyticInteractor.analytics.track(
                        AnalyticsEvent(hashMapOf("event_name" to "account_screen", "cta" to "rate us"))
                    )
                    // Unlike the items above, this opens the URL through openLink with the current
                    // context, not in the in-app web view.
                    presenter.openLink(requireContext(), item.url)
                }
                else -> {}
            }
        }
    )::create)

    /**
     * A new ErrorNoticePresenter is returned on each call, so it keeps no state between calls.
     */
    override fun presenter(): NoticePresenter = ErrorNoticePresenter()

    /**
     * homeViewModel is the only owner listed, so notices are taken from the account view model and
     * not from the shared cart view model.
     */
    override fun ownerList() = NoticePresenter.OwnerList(homeViewModel)

}
