/*
 * Shows one menu category as a grid and routes each user action and view-model event to a small
 * handler class that holds this fragment. onCreate reads the page params and gives the category to
 * the view model. onViewCreated needs those params for the column count; it builds the adapter,
 * layout manager and refresh listener and subscribes the handlers to the view model's LiveData
 * streams. As a CategorySelector the fragment records pending selections on the view model and
 * reloads the menu when the filter changes. The companion exposes members to handlers and builds
 * new pages.
 */
package app.menu4

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewHolderListAdapter
import com.talnenor.universal.databinding.FragmentMenuPageBinding
import app.cart2.CartEventsViewModel
import app.caltadex.MenuPageViewModel
import app.product.topping.MenuAdapter
import app.support.fragmentViewBinding
import app.ui.model.MenuItem3
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import app.event.ViewCategoryEvent
import app.store.MarketConfigStore
import app.account3.AccountNavigator
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.feature.menu.MenuPageFragmentParam
import com.talnenor.universal.presentation.model.CategoryUi
import menu.GetMenuItemsUseCase
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseFragment

class MenuPageFragment : BaseFragment(R.layout.fragment_menu_page), CategorySelector, NoticeProvider {
    val binding by fragmentViewBinding(MenuPageBinder)

    override fun presenter(): NoticePresenter = ErrorNoticePresenter()
    override fun ownerList(): NoticePresenter.OwnerList = NoticePresenter.OwnerList(menuViewModel)

    /**
     * Stays null when the fragment has no arguments; then the selected category is null and the
     * grid has one column.
     */
    var params: MenuPageFragmentParam? = null
    override fun getSelectedCategory(): CategoryUi? {
        return params?.categoryUi
    }
    /**
     * Only records the values on the view model; nothing is loaded or shown by this call.
     */
    override fun updateSelection(itemId: String?, listName: String?, addToCart: Boolean?) {
        menuViewModel.pendingItemId = itemId
        menuViewModel.pendingListName = listName
        menuViewModel.pendingAddToCart = addToCart
    }
    /**
     * Reloads only when no menu state exists yet or the view model's stored filter differs from
     * the filter handler's current one; otherwise the call does nothing.
     */
    override fun clearSelection() {
        with(menuViewModel) {
            val currentCategory = getSelectedCategory()
            if (this.menuItemsState.value == null || menuFilterHandler.filter != filter) {
                // With no selected category the page name becomes "product-list.null", since
                // Kotlin string concatenation writes null as text, while the list id below falls
                // back to an empty string.
                productAnalyticInteractor.trackPageView(
                    "product-list." + currentCategory?.id,
                    "product-list",
                    false
                )
                val productListId = currentCategory?.id ?: ""
                productAnalyticInteractor.analytics.track(
                    ViewCategoryEvent(
                        hashMapOf(
                            "event_name" to "view_item_list",
                            "item_list_id" to productListId
                        )
                    )
                )
                // Storing the current filter before loading means a repeat call with the same
                // filter does nothing once menu state exists.
                this.filter = this.menuFilterHandler.filter
                loadMenu(GetMenuItemsUseCase.Params(currentCategory?.id, currentCategory?.subtype, false))
            }
        }
    }

    /**
     * Assigned in onViewCreated and read by MenuSpanSizeLookup; reading it before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var menuPageAdapter: ViewHolderListAdapter<MenuItem3,
            MenuAdapter.BaseViewHolder<MenuItem3>>

    /**
     * Koin scopes this one to the fragment, while sharedViewModel is scoped to the host activity
     * and shared with its other fragments.
     */
    val menuViewModel: MenuPageViewModel by viewModel()
    /** The same view model, under the name the page's handlers use. */
    val viewModel: MenuPageViewModel get() = menuViewModel
    val marketConfigStore: MarketConfigStore by inject()
    val sharedViewModel: CartEventsViewModel by activityViewModel()
    val navigator: AccountNavigator by inject()
    val tracker: MenuNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = arguments?.getParcelable("fragment:params")
        menuViewModel.category = params?.categoryUi
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resolve the view binding before the base class sets up the view
        binding
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Each callback is a handler object holding this fragment, so handlers reach the view
            // model and other members through it.
            menuPageAdapter = ViewHolderListAdapter(MenuViewHolderAdapter(
                MenuAdapter(
                    onItemClick = CouponResultLambda(this@MenuPageFragment),
                    onVegetarianToggle = CategoryFilterToggleAction(this@MenuPageFragment),
                    onLocationClick = NutritionLabelAction(this@MenuPageFragment),
                    onRoloOpen = ToggleCartFlagAction(this@MenuPageFragment),
                    onRoloClose = ReorderHistoryAction(this@MenuPageFragment),
                    onItemAction = ItemSizeSelectedAction(this@MenuPageFragment),
                    onItemSecondaryAction = SizeCrustChangeAction(this@MenuPageFragment),
                    onLastOrderClick = LastOrderItemSelector(this@MenuPageFragment),
                    onLastOrderAction = CartItemRemoveHandler(this@MenuPageFragment)
                )))
            rcMenu.adapter = menuPageAdapter
            rcMenu.setHasFixedSize(true)

            // Saved scroll state waits until the adapter has items, so it is not spent on an empty
            // list before the menu loads.
            menuPageAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            // The same count goes to the span lookup: with 2 columns, view types 1, 3 to 7, 9 and
            // 10 fill a whole row, and each other type takes one column, giving two per row.
            val spanCount = params?.spanCount ?: 1
            rcMenu.layoutManager = GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = MenuSpanSizeLookup(this@MenuPageFragment, spanCount)
                isItemPrefetchEnabled = true
                initialPrefetchItemCount = 4
            }
            swipeRefresh.setOnRefreshListener(RefreshListener(this@MenuPageFragment))
        }

        // Observers are bound to the view lifecycle, so they are removed with the view and
        // registered afresh for each new one; handlers typed as plain functions are wrapped in
        // Observer.
        with(menuViewModel) {
            menuItemsState.observe(viewLifecycleOwner, SubmitMenuPagesAction(this@MenuPageFragment))
            menuResetEvent.observe(viewLifecycleOwner, ShowDispositionSelectorAction(this@MenuPageFragment))
            pizzaVariantEvent.observe(viewLifecycleOwner, OpenPizzaVariantAction(this@MenuPageFragment))
            dealEvent.observe(viewLifecycleOwner, Observer(MenuItemClickHandler(this@MenuPageFragment)))
            productEvent.observe(viewLifecycleOwner, Observer(MenuItemLongClickHandler(this@MenuPageFragment)))
            menuLoading.observe(viewLifecycleOwner, MenuLoadingLambda(this@MenuPageFragment))
            itemNotFoundEvent.observe(viewLifecycleOwner, Observer(DeeplinkErrorLambda(this@MenuPageFragment)))
            dealLoading.observe(viewLifecycleOwner, Observer(ClearStatesLambda(this@MenuPageFragment)))
            dealCoupon.observe(viewLifecycleOwner, Observer(DealSelectAction(this@MenuPageFragment)))
            couponLoading.observe(viewLifecycleOwner, DiscountWarningHandler(this, this@MenuPageFragment))
            messageEvent.observe(viewLifecycleOwner, Observer(InfoMessageHandler(this@MenuPageFragment)))
            changeSizeCrustEvent.observe(viewLifecycleOwner, ShowSizeCrustSheet(this@MenuPageFragment))
            dealCartItemEvent.observe(viewLifecycleOwner, Observer(DealCartItemRemovedHandler(this@MenuPageFragment)))
            addProductCartItem.observe(viewLifecycleOwner, Observer(ProductCartItemRemovedHandler(this@MenuPageFragment)))
            editProductCartItem.observe(viewLifecycleOwner, Observer(ProductCartItemCustomisedHandler(this@MenuPageFragment)))
            cartState.observe(viewLifecycleOwner, CartUpdateHandler(this@MenuPageFragment))
        }
    }

    /**
     * Accessors that let handler classes read the fragment's shared view model and tracker.
     */
    companion object {
        fun getSharedViewModel(fragment: MenuPageFragment) = fragment.sharedViewModel
        fun getTracker(fragment: MenuPageFragment) = fragment.tracker

        /** One page for the category, with the category's own column count. */
        fun create(categoryUi: CategoryUi) = MenuPageFragment().apply {
            arguments = FragmentParams.toBundle(MenuPageFragmentParam(categoryUi, categoryUi.spanCount))
        }
    }

    object MenuPageBinder : (View) -> FragmentMenuPageBinding {
        override fun invoke(view: View) = FragmentMenuPageBinding.bind(view)
    }
}
