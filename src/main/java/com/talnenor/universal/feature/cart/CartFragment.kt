package com.talnenor.universal.feature.cart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.list.ItemAdapter
import app.analytics.events2.CtaBuilder
import app.analytics.events2.CustomerScreenViewBuilder
import ui.base.BaseFragment
import app.cart.callbacks.EditDealCartItemAction as AddDealHandler
import app.cart.callbacks.ConfigureProductCartItemAction as AddProductHandler
import app.cart.callbacks.CartResetAction as BottomSheetCallback
import cartcallbacks.CartClearedHandler
import app.cart.callbacks.EditMenuItemAction as CartCustomiseHandler
import app.cart.callbacks.ShowUpdateCartItemSheet as CartItemUpdateHandler
import app.cart.callbacks.BindCartTotalsState as CheckoutStateHandler
import app.cart.callbacks.CouponWarningHandler as CouponAddedHandler
import app.cart.callbacks.SecureCheckoutHandler as CouponClearedHandler
import app.cart.callbacks.GiftCardWarningHandler as GiftCardAddHandler
import app.cart.callbacks.NotifyCartItemsChanged as IndexesSelectedHandler
import app.cart.callbacks.EditProductCartItemAction as RemoveProductHandler
import app.cart.callbacks.ShowAddedToCartMessage as ScrollCartItemHandler
import app.cart.callbacks.CreateTimeSelectorSheet as TimePickerDialogProvider
import app.cart.callbacks.SubmitCartItems as UpdateCartHandler
import cartcallbacks.UpdateLoadingHandler
import app.cart.callbacks.ShowStoreUnavailableDialog as UpdateOrderTimeHandler
import app.cart2.AddToCartAction as AddProductCallback
import app.cart2.CartAnalyticsImpl
import app.cart2.CartEventsViewModel
import app.cart2.RefreshCartCallback as CartLoadCallback
import app.cart2.CartViewModel
import app.cart2.EmptyCallback
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentCartBinding
import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.feature.cart.viewholder.CartViewHolderFactory
import com.talnenor.universal.feature.cart.viewholder.CheckoutPresenter
import app.cart.binding.SwipeToDeleteCallback
import com.talnenor.universal.presentation.cart.model.UpdateCartItemArg
import com.talnenor.universal.widget.CustomTextView
import com.talnenor.universal.widget.floatingtopmessage.FloatingTopMessageView
import app.support.fragmentViewBinding
import app.support.hideKeyboard
import extensions.showDialog
import app.support.showRemoveGiftCardDialog
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref
import mapping.asCartItemId
import app.ui.notice.NoticePresenter
import notice.NoticePresenterImpl
import app.ui.notice.NoticeProvider
import checkout.OrderTimeListener
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import product.AddProductUseCase
import toolbarstate.DefaultToolbarState
import app.usecase.UseCase

/**
 * Cart screen. It supplies notice presenters through NoticeProvider, and the time picker opened
 * from the clear action reports back through OrderTimeListener.
 */
class CartFragment : BaseFragment(R.layout.fragment_cart), NoticeProvider, OrderTimeListener {

    val binding: FragmentCartBinding by fragmentViewBinding(FragmentCartBinding::bind)

    internal val cartViewModel: CartViewModel by viewModel()

    /**
     * Scoped to the activity, so other screens in the same activity can post cart update and clear
     * events that this fragment observes.
     */
    private val eventsViewModel: CartEventsViewModel by activityViewModel()

    /**
     * Resolved from Koin on first use, not when the fragment is constructed.
     */
    val checkoutPresenter: CheckoutPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    private val analytics: CartAnalyticsImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    lateinit var floatingMessageView: FloatingTopMessageView

    /**
     * Built once per fragment instance and kept across view recreation. The callbacks below run
     * only on user interaction, so the lazy delegates they touch are first resolved after the view
     * exists.
     */
    val adapter = ItemAdapter(CartViewHolderCreator(CartViewHolderFactory(
        onRetryClick = onRetryClick@{
            analytics.tracker.track(
                CtaBuilder(
                    "cart_screen",
                    "add coupon",
                    isLoggedIn = analytics.isLoggedIn(),
                    userId = analytics.userId(),
                ).build()
            )
            checkoutPresenter.addCoupon()
        },
        onEditClick = onEditClick@{
            checkoutPresenter.reset()
        },
        onQuantityChange = { item, qty ->
            cartViewModel.updateCartItemQuantity(
                UpdateCartItemArg(
                    cartItemId = item.cartItemId.asCartItemId(),
                    name = item.name,
                    desc = item.desc,
                    quantity = qty,
                    maxQuantity = item.quantity,
                )
            )
        },
        onOptionClick = onOptionClick@{ item ->
            val cartItem = cartViewModel.findCartItemById(item.cartItemId) ?: return@onOptionClick
            // The number of cart entries matching this item is passed as the upper bound for the
            // quantity change.
            val maxQuantity = cartViewModel.countMatchingItems(cartItem)

            // Available items keep their quantity from the cart model. Unavailable ones use the
            // quantity currently shown in the list row.
            if (cartItem.isAvailable()) {
                cartViewModel.onItemQuantityChanged(
                    cartListItem = item,
                    cartItem = cartItem,
                    newQuantity = cartItem.quantity(),
                    maxQuantity = maxQuantity,
                )
            } else {
                cartViewModel.onItemQuantityChanged(
                    cartListItem = item,
                    cartItem = cartItem,
                    newQuantity = item.quantity,
                    maxQuantity = maxQuantity,
                )
            }
        },
        onContinueClick = {
            analytics.tracker.track(
                CtaBuilder(
                    "cart_screen",
                    "continue shopping",
                    isLoggedIn = analytics.isLoggedIn(),
                    userId = analytics.userId(),
                ).build()
            )
            cartViewModel.onAddMore()
        },
        onAddMoreClick = {
            analytics.tracker.track(
                CtaBuilder(
                    "cart_screen",
                    "add more",
                    isLoggedIn = analytics.isLoggedIn(),
                    userId = analytics.userId(),
                ).build()
            )
            cartViewModel.onAddMore()
        },
        onClearClick = {
            analytics.tracker.track(
                CtaBuilder(
                    "cart_screen",
                    "change",
                    isLoggedIn = analytics.isLoggedIn(),
                    userId = analytics.userId(),
                ).build()
            )
            showDialog("TimePickerDialog", TimePickerDialogProvider(this))
        },
        onCommitChangedEvent = { old, new ->
            cartViewModel.isProcessing = old != new
        },
        onDordaVanSelected = { item ->
            checkoutPresenter.onDordaVanSelected(item.dealId, item.redeemableId, item.points)
        },
        onNotificationClose = { item ->
            analytics.tracker.track(
                CtaBuilder(
                    "cart_screen",
                    "remove coupon",
                    isLoggedIn = analytics.isLoggedIn(),
                    userId = analytics.userId(),
                ).build()
            )
            cartViewModel.removeCoupon(item.content.couponCode, EmptyCallback)
        },
        onMessageClose = { item ->
            showRemoveGiftCardDialog(item.amount, BottomSheetCallback(this))
        },
        onMenuItemClick = { id ->
            with(cartViewModel) {
                // A null menu list or an unknown id leaves the click with no effect.
                val menuItem = menuItems?.firstOrNull { it.details.id == id }
                if (menuItem != null) {
                    // Deals open their own flow, other products are added to the cart directly
                    if ("deal" == menuItem.details.type) {
                        // UpdateOrderTimeHandler observes this LiveData, so deals are routed
                        // through the order-time flow first.
                        orderTimeLiveData.value = menuItem
                    } else {
                        // Set before the use case launches so the indicator covers the whole add
                        // request.
                        progressLiveData.value = true
                        // Runs in viewModelScope, so the request is tied to the view model's
                        // lifetime, not the fragment view's.
                        addProductUseCase.invoke(
                            viewModelScope,
                            AddProductUseCase.Params(menuItemMapper.map(menuItem, null, null)),
                            AddProductCallback(this, menuItem),
                        )
                    }
                }
            }
        },
    )))

    override fun onCleared() {
        checkoutPresenter.reset()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key is this class's name plus "KEY_REFRESH", and a sender must build the same
        // string. The safe cast gives null when the child is missing or is not a DialogFragment,
        // and then nothing is dismissed.
        setFragmentResultListener(javaClass.name + "KEY_REFRESH") { _, _ ->
            val frag = childFragmentManager.findFragmentByTag("SecureCheckoutFragment")
                    as? DialogFragment
            frag?.dismiss()
        }
        // Loaded in onCreate rather than onViewCreated, so the cart is fetched once per fragment
        // instance, not again when the view is rebuilt from the back stack.
        with(cartViewModel) {
            progressLiveData.value = true
            // A mutable holder starting at true, so CartLoadCallback can tell the first delivery
            // apart from later ones.
            val isFirstLoad = Ref.BooleanRef()
            isFirstLoad.element = true
            getCartUseCase.invoke(viewModelScope, UseCase.None(), CartLoadCallback(this, isFirstLoad))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.hideKeyboard()

        // Runs on every view creation, so returning to this screen logs another screen view. The
        // builder takes its arguments by position, so their order must match its parameter list.
        with(analytics) {
            val siteName = siteName()
            val language = language()
            val country = country()
            val currency = currency()
            val storeId = storeId()
            val storeName = storeName()
            val orderType = orderType()
            val deliveryType = deliveryType()
            val appVersion = appVersion()
            val platform = platform()
            val basketId = basketId()
            val basketValue = basketValue()
            val loggedIn = isLoggedIn()
            val userId = userId()
            tracker.track(
                CustomerScreenViewBuilder(
                    "view-cart",
                    "view-cart",
                    siteName,
                    null,
                    country,
                    currency,
                    language,
                    storeId,
                    storeName,
                    orderType,
                    deliveryType,
                    appVersion,
                    platform,
                    basketId,
                    basketValue,
                    loggedIn,
                    userId,
                ).build()
            )
        }

        binding.toolbar.update(DefaultToolbarState::class) {
            title = getString(R.string.cart_your_cart)
            onBack = ToolbarBackAction(this@CartFragment)
        }

        // Accessing floatingMessageView before this assignment throws
        // UninitializedPropertyAccessException.
        floatingMessageView = FloatingTopMessageView.of(this)

        // The adapter outlives the view and is attached to each new RecyclerView.
        binding.rvCart.adapter = adapter

        binding.rvCart.layoutManager = LinearLayoutManager(context)

        // Deletion is by adapter position, so the position must still match the view model's
        // current list when the swipe completes.
        ItemTouchHelper(SwipeToDeleteCallback(requireContext(), onSwiped = { pos ->
            cartViewModel.deleteItem(pos)
        })).attachToRecyclerView(binding.rvCart)

        // The cast throws ClassCastException if the layout's checkout button is not a
        // CustomTextView.
        with(binding.layoutCheckout.btnCheckout as CustomTextView) {
            setOnClickListener {
                cartViewModel.startCheckout()
            }
        }

        // Bound to viewLifecycleOwner, so observers are removed when the view is destroyed and are
        // not duplicated when onViewCreated runs again.
        with(cartViewModel) {
            loadingLiveData.observe(viewLifecycleOwner, UpdateLoadingHandler(this@CartFragment))
            cartItemsLiveData.observe(viewLifecycleOwner, UpdateCartHandler(this@CartFragment))
            updateCartItemEvent.observe(viewLifecycleOwner, CartItemUpdateHandler(this@CartFragment))
            addProductLiveData.observe(viewLifecycleOwner, AddProductHandler(this@CartFragment))
            addDealLiveData.observe(viewLifecycleOwner, AddDealHandler(this@CartFragment))
            removeProductLiveData.observe(viewLifecycleOwner, RemoveProductHandler(this@CartFragment))
            checkoutStateLiveData.observe(viewLifecycleOwner, CheckoutStateHandler(this@CartFragment))
            giftCardMessageLiveData.observe(viewLifecycleOwner, GiftCardAddHandler(this@CartFragment))
            couponLiveData.observe(viewLifecycleOwner, CouponAddedHandler(this@CartFragment))
            clearCouponLiveData.observe(viewLifecycleOwner, CouponClearedHandler(this@CartFragment))
            orderTimeLiveData.observe(viewLifecycleOwner, UpdateOrderTimeHandler(this@CartFragment))
            indexesLiveData.observe(viewLifecycleOwner, IndexesSelectedHandler(this@CartFragment))
            menuItemLiveData.observe(viewLifecycleOwner, CartCustomiseHandler(this@CartFragment))
        }

        with(eventsViewModel) {
            cartUpdateEvents.observe(viewLifecycleOwner, ScrollCartItemHandler(this@CartFragment))
            cartClearEvents.observe(viewLifecycleOwner, CartClearedHandler(this@CartFragment))
        }

        with(cartViewModel) {
            // Fetched again on every view creation. No callback is passed, so the result is not
            // handled here.
            getPreferredPaymentsUseCase.invoke(viewModelScope, UseCase.None())
        }
    }

    /**
     * Called by the time picker opened from the clear action.
     */
    override fun onTimeSelected(time: OrderTime) {
        cartViewModel.updateOrderTime(time)
    }

    override fun onDismissed() {
        cartViewModel.onDismiss()
    }

    /**
     * Each call returns a new presenter instance.
     */
    override fun presenter(): NoticePresenter = NoticePresenterImpl()

    override fun ownerList(): NoticePresenter.OwnerList {
        return NoticePresenter.OwnerList(cartViewModel)
    }
}
