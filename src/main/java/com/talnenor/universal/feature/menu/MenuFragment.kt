package com.talnenor.universal.feature.menu

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.caltadex.CategoriesLoaded
import app.caltadex.CouponDealsViewModel
import app.caltadex.MarketConfigHandler
import app.cart2.CartEventsViewModel
import app.menu4.CartCountModeHandler
import app.menu4.CategoryAdapter
import app.menu4.CategoryPageCallback
import app.menu4.CategoryPagerAdapter
import app.menu4.CategorySelectListener
import app.menu4.ClearCartAction
import app.menu4.CouponBindLambda
import app.menu4.DealVoucherHandler
import app.menu4.LoadMenuDataAction
import app.menu4.MenuDataUpdater
import app.menu4.MenuDeepLinkAction
import app.menu4.MenuNavigator
import app.menu4.MenuRefreshHandler
import app.menu4.PagerPositionSync
import app.menu4.ShowCouponAppliedAnimation
import app.menu4.UpdateCartCountAction
import app.menu4.UpdateCouponMessageAction
import app.support.fragmentViewBinding
import app.support.setVisibleOrGone
import app.usecase.UseCase
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentMenuBinding
import com.talnenor.universal.deeplink.DeepLink
import com.talnenor.universal.widget.floatingtopmessage.FloatingTopMessageView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseFragment

/**
 * The menu screen: the categories as a row of tabs over a pager with one MenuPageFragment per
 * category, the coupon offer banner and the basket bar. Opened with a MenuFragmentParam that may
 * name the category (and product) to show first.
 */
class MenuFragment : BaseFragment(R.layout.fragment_menu) {
    val binding by fragmentViewBinding(FragmentMenuBinding::bind)

    val viewModel: CouponDealsViewModel by viewModel()
    val couponViewModel: Lazy<CartEventsViewModel> = activityViewModel()
    val controller: MenuNavigator by inject()

    var params: MenuFragmentParam? = null
    var categoryAdapter: CategoryAdapter? = null
    var pagerAdapter: CategoryPagerAdapter? = null
    var floatingMessage: FloatingTopMessageView? = null

    /** Set when the user closes the coupon offer banner, so it stays hidden on this screen. */
    var couponHidden = false

    /** Runs the latest category action once, 100 ms after it was posted. */
    val debouncer = Debouncer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = arguments?.getParcelable("fragment:params")
        // A menu deep link (navigateToDeepLink's "arg_deep_link") names the category and product instead.
        (arguments?.getParcelable<DeepLink>("arg_deep_link") as? DeepLink.Menu)?.let(MenuDeepLinkAction(this))
        // The category the screen was opened with is preselected once the categories arrive.
        viewModel.selectedDealId = params?.categoryId
        viewModel.selectedCouponCode = params?.subtype
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding
        super.onViewCreated(view, savedInstanceState)
        floatingMessage = FloatingTopMessageView.bindToFragment(this)

        pagerAdapter = CategoryPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        binding.rvCategories.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        categoryAdapter = CategoryAdapter(binding.rvCategories, binding.viewPager).apply {
            onPageChanged = PagerPositionSync(this)
            onCategorySelected = CategorySelectListener(this@MenuFragment)
            pageCallback = CategoryPageCallback(this)
            binding.viewPager.registerOnPageChangeCallback(pageCallback!!)
        }
        binding.rvCategories.adapter = categoryAdapter
        binding.viewBasket.onClickListener = ClearCartAction(this)

        with(viewModel) {
            categoriesState.observe(viewLifecycleOwner, MenuDataUpdater(this@MenuFragment))
            cartState.observe(viewLifecycleOwner, CouponBindLambda(this@MenuFragment))
            dealOptionsState.observe(viewLifecycleOwner, UpdateCouponMessageAction(this@MenuFragment))
            basketUpdateEvent.observe(viewLifecycleOwner, UpdateCartCountAction(this@MenuFragment))
            bottomCountModeEvent.observe(viewLifecycleOwner, CartCountModeHandler(this@MenuFragment))
            couponDealEvent.observe(viewLifecycleOwner, DealVoucherHandler(this@MenuFragment))
            loadingState2.observe(viewLifecycleOwner, MenuRefreshHandler(this@MenuFragment))
            showLoadingEvent.observe(viewLifecycleOwner, Observer { applied: Boolean ->
                if (applied) ShowCouponAppliedAnimation(this@MenuFragment).invoke(Unit)
            })
        }
        with(couponViewModel.value) {
            // The cart changed elsewhere (an item added on a page): reload it for the basket bar.
            cartUpdateEvents.observe(viewLifecycleOwner, Observer<Unit?> { LoadMenuDataAction(this@MenuFragment).invoke(Unit) })
        }

        // Categories, the coupon offer and the cart are loaded each time the view is created.
        viewModel.getCategories(viewModel.viewModelScope, UseCase.UseCaseCompanion(), CategoriesLoaded(viewModel))
        viewModel.getMarketConfigUseCase(viewModel.viewModelScope, UseCase.None(), MarketConfigHandler(viewModel))
        LoadMenuDataAction(this).invoke(Unit)
    }

    override fun onDestroyView() {
        debouncer.handler?.removeCallbacks(debouncer.runnable)
        categoryAdapter?.pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        categoryAdapter = null
        pagerAdapter = null
        floatingMessage = null
        super.onDestroyView()
    }

    /** Called after every category change. */
    fun onCategoryChanged() {
        updateCouponVisibility()
    }

    /**
     * The coupon offer banner shows only while an offer is loaded, the user has not closed it and
     * no discount is active on the cart.
     */
    fun updateCouponVisibility() {
        val visible = !couponHidden && viewModel.cartState.value != null && viewModel.loadingState2.value != true
        binding.viewCoupon.setVisibleOrGone(visible)
    }

    class Debouncer {
        var action: (() -> Unit)? = null
        var handler: Handler? = Handler(Looper.getMainLooper())
        val runnable = Runnable { action?.invoke() }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        fun getController(fragment: MenuFragment) = fragment.controller

        fun updateCouponVisibility(fragment: MenuFragment) = fragment.updateCouponVisibility()
    }
}
