/*
 * Builds the cart screen: a RecyclerView fed by an ItemAdapter whose rows come from
 * CartViewHolderCreator, with row callbacks that log a CTA event and then hand off to
 * checkoutPresenter or cartViewModel. onCreate starts the cart-detail load, listens for a refresh
 * result and resets the presenter whenever the cart's back-stack entry resumes. onViewCreated logs
 * a screen view, sets the toolbar, attaches the adapter and swipe-to-delete, and subscribes
 * handler objects to the fragment-scoped CartViewModel and the activity-scoped
 * CartEventsViewModel. Order-time choices come back through OrderTimeListener and go straight into
 * the view model. The adapter lives as long as the fragment, so it is detached in onDestroyView
 * and attached again to each new view.
 */
package com.talnenor.universal.feature.cart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.list.ItemAdapter
import app.analytics.events2.CtaBuilder
import app.analytics.events2.CustomerScreenViewBuilder
import ui.base.BaseFragment
import app.cart.callbacks.EditDealCartItemAction as AddDealHandler
import app.cart.callbacks.ConfigureProductCartItemAction as AddProductHandler
import app.cart.callbacks.CartResetAction as BottomSheetCallback
import app.cart.callbacks.ReloadCartAction2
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
import app.cart.binding.CustomiseAdapter as CartViewHolderFactory
import com.talnenor.universal.feature.cart.viewholder.CheckoutPresenter
import app.cart.binding.SwipeToDeleteCallback
import com.talnenor.universal.presentation.cart.model.UpdateCartItemArg
import com.talnenor.universal.widget.floatingtopmessage.FloatingTopMessageView
import app.support.fragmentViewBinding
import app.support.hideKeyboard
import app.support.showFragmentDialog as showDialog
import app.support.showRemoveGiftCardDialog
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref
import app.analytics.events2.country
import app.analytics.events2.currency
import app.analytics.events2.deliveryType
import app.analytics.events2.isLoggedIn
import app.analytics.events2.language
import app.analytics.events2.loginStatus
import app.analytics.events2.storeCode
import app.analytics.events2.userId
import app.cart.callbacks.UpdateCartItemQuantityAction
import app.toolbar.TitleToolbarState
import com.talnenor.universal.domain.model.menu.ProductItemSelect
import app.ui.notice.NoticePresenter
import app.ui.notice.ErrorNoticePresenter as NoticePresenterImpl
import app.ui.notice.NoticeProvider
import checkout.OrderTimeListener
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import cart.usecase.AddMenuItemUseCase as AddProductUseCase
import app.usecase.UseCase
import app.payment.usecase.PaymentMethodsForCountryUseCase
import java.util.Locale

class CartFragment : BaseFragment(R.layout.fragment_cart), NoticeProvider, OrderTimeListener {

    /**
     * Bound with FragmentCartBinding::bind against the fragment's view, so this class reads it
     * only from onViewCreated through the start of onDestroyView.
     */
    val binding: FragmentCartBinding by fragmentViewBinding(FragmentCartBinding::bind)

    /**
     * Koin's viewModel() scopes this to the fragment, so it survives view re-creation but not the
     * fragment itself.
     */
    internal val cartViewModel: CartViewModel by viewModel()

    /**
     * Koin's activityViewModel() shares one instance with the host activity, so cart update and
     * clear events raised outside this fragment reach it.
     */
    private val eventsViewModel: CartEventsViewModel by activityViewModel()

    /**
     * Resolved from Koin on first access, which is the first row click or onDestroyView, whichever
     * comes first.
     */
    val checkoutPresenter: CheckoutPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    private val analytics: CartAnalyticsImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * Assigned in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var floatingMessageView: FloatingTopMessageView

    /**
     * Created with the fragment rather than the view, so one adapter instance outlives each view;
     * its lambdas reach cartViewModel, analytics and checkoutPresenter only when a row event
     * fires.
     */
    val adapter = ItemAdapter(CartViewHolderCreator(CartViewHolderFactory(
        onRetryClick = onRetryClick@{
            // Each CTA is logged under "cart_screen" with its own label, the login state and user
            // id, before the action it names runs.
            analytics.analytics.track(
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
                    itemId = item.cartItemId,
                    name = item.name,
                    desc = item.desc,
                    count = qty,
                    maxQuantity = item.quantity,
                )
            )
        },
        onOptionClick = onOptionClick@{ item ->
            val cartItem = cartViewModel.findCartItemById(item.cartItemId) ?: return@onOptionClick
            // countMatchingItems is called inside with(cartViewModel) because it is resolved in
            // the view model's scope; a click whose id is not found has already returned above.
            val maxQuantity = with(cartViewModel) { cartItem.countMatchingItems() }

            // A visible cart item passes its stored quantity, a hidden one passes the row's
            // quantity instead.
            if (!cartItem.isHidden) {
                cartViewModel.onItemQuantityChanged(
                    oldItem = item,
                    oldCartItem = cartItem,
                    newQuantity = cartItem.quantity,
                    indexInAdapter = maxQuantity,
                )
            } else {
                cartViewModel.onItemQuantityChanged(
                    oldItem = item,
                    oldCartItem = cartItem,
                    newQuantity = item.quantity,
                    indexInAdapter = maxQuantity,
                )
            }
        },
        onContinueClick = {
            analytics.analytics.track(
                CtaBuilder(
                    "cart_screen",
                    "continue shopping",
                    isLoggedIn = analytics.isLoggedIn(),
                    userId = analytics.userId(),
                ).build()
            )
            checkoutPresenter.addMore()
        },
        onAddMoreClick = {
            analytics.analytics.track(
                CtaBuilder(
                    "cart_screen",
                    "add more",
                    isLoggedIn = analytics.isLoggedIn(),
                    userId = analytics.userId(),
                ).build()
            )
            checkoutPresenter.addMore()
        },
        onClearClick = {
            analytics.analytics.track(
                CtaBuilder(
                    "cart_screen",
                    "change",
                    isLoggedIn = analytics.isLoggedIn(),
                    userId = analytics.userId(),
                ).build()
            )
            showDialog("TimePickerDialog", TimePickerDialogProvider(this))
        },
        onQuantityCommitted = { old, new ->
            cartViewModel.isProcessing = old != new
        },
        onItemSelect = { item ->
            checkoutPresenter.onDordaVanSelected(item.dealId, item.redeemableId, item.points)
        },
        onNotificationClose = { item ->
            analytics.analytics.track(
                CtaBuilder(
                    "cart_screen",
                    "remove coupon",
                    isLoggedIn = analytics.isLoggedIn(),
                    userId = analytics.userId(),
                ).build()
            )
            cartViewModel.removeCoupon(item.content.id, EmptyCallback)
        },
        onMessageClose = { item ->
            showRemoveGiftCardDialog(item.amount, BottomSheetCallback(this))
        },
        onAddGiftCardClick = {
            checkoutPresenter.addGiftCard()
        },
        onItemClick = { id ->
            with(cartViewModel) {
                // menuItems may be null, and firstOrNull gives null when no product id matches; in
                // both cases the click does nothing.
                val menuItem = menuItems?.firstOrNull { it.product.id == id }
                if (menuItem != null) {
                    // Deals open their own flow, other products are added to the cart directly
                    if ("deal" == menuItem.product.type) {
                        // Setting this value reaches the CartCustomiseHandler observer registered
                        // in onViewCreated.
                        menuItemLiveData.value = menuItem
                    } else {
                        // Raising loadingState disables the checkout layout through the observer
                        // in onViewCreated until the flag is cleared.
                        loadingState.value = true
                        // Runs in viewModelScope, so the add continues if the view is destroyed;
                        // the product is sent with no option, and AddProductCallback receives the
                        // matched menu item.
                        addItemToCartUseCase.invoke(
                            viewModelScope,
                            AddProductUseCase.Params(ProductItemSelect(id = menuItem.product.id, type = menuItem.product.type, option = null)),
                            AddProductCallback(this, menuItem),
                        )
                    }
                }
            }
        },
    )))

    /**
     * The same adapter is attached again in onViewCreated, so it is cleared from the old
     * RecyclerView while the binding can still be read, before super tears the view down.
     */
    override fun onDestroyView() {
        binding.rvCart.adapter = null
        super.onDestroyView()
        // Resetting after super leaves the presenter clean for the next view.
        checkoutPresenter.reset()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key is the class name plus "KEY_REFRESH"; a result closes the child
        // "SecureCheckoutFragment" dialog, and the safe cast makes this a no-op when no such
        // dialog, or one of another type, is found.
        setFragmentResultListener(javaClass.name + "KEY_REFRESH") { _, _ ->
            val frag = childFragmentManager.findFragmentByTag("SecureCheckoutFragment")
                    as? DialogFragment
            frag?.dismiss()
        }
        // A screen shown over the cart as a dialog (the gift card screen) leaves the cart's view in
        // place: the routes open again once the cart's entry is back on top.
        findNavController().currentBackStackEntry?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) checkoutPresenter.reset()
        })
        // Started in onCreate rather than onViewCreated, so the cart load runs once per fragment
        // instance, not once per view.
        with(cartViewModel) {
            loadingState.value = true
            // A shared mutable holder, starting at true, handed to CartLoadCallback so the
            // callback sees and can change the same first-load flag across emissions.
            val isFirstLoad = Ref.BooleanRef()
            isFirstLoad.element = true
            getFlowCartDetailUseCase.invoke(viewModelScope, UseCase.UseCaseCompanion(), CartLoadCallback(this, isFirstLoad))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closes any keyboard left open by the previous screen.
        activity?.hideKeyboard()

        // Logged on every view creation; cartId is null until a cart is loaded, and the personal
        // fields are always sent as null.
        with(analytics) {
            analytics.track(
                CustomerScreenViewBuilder(
                    screenName = "view-cart",
                    type = "view-cart",
                    currency = currency(),
                    cartId = cartViewModel.cart?.id,
                    dispositionType = deliveryType(),
                    hutId = storeCode(),
                    userStatus = loginStatus(),
                    customerId = userId(),
                    firstName = null,
                    lastName = null,
                    email = null,
                    platformLanguage = language(),
                    platformCountry = country(),
                    phone = null,
                    gender = null,
                    isReceiveMarketing = null,
                    customerStatus = null,
                ).build()
            )
        }

        binding.toolbar.applyState(TitleToolbarState::class) {
            title = getString(R.string.cart_your_cart)
            // The toolbar's navigate action is handled by CartFragmentAction with this fragment.
            onNavigate = CartFragmentAction(this@CartFragment)
        }

        // Has to run before anything reads the lateinit floatingMessageView.
        floatingMessageView = FloatingTopMessageView.bindToFragment(this)

        binding.rvCart.adapter = adapter

        binding.rvCart.layoutManager = LinearLayoutManager(context)

        // Swiping a row away goes through UpdateCartItemQuantityAction with this fragment.
        ItemTouchHelper(SwipeToDeleteCallback(requireContext(), onDismiss = UpdateCartItemQuantityAction(this))).attachToRecyclerView(binding.rvCart)

        with(binding.layoutCheckout.btnCheckout) {
            setOnClickListener {
                cartViewModel.proceedToCheckout()
            }
        }

        with(cartViewModel) {
            // The layout is disabled only while the value is exactly true; null or false leaves it
            // enabled.
            loadingState.observe(viewLifecycleOwner) { binding.layoutCheckout.root.isEnabled = it != true }
            // All observers below use viewLifecycleOwner, so they are dropped with each view and
            // registered afresh with the next one; each handler receives this fragment.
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
            // Each clear event builds a new ReloadCartAction2 and invokes it at once.
            cartClearEvents.observe(viewLifecycleOwner) { ReloadCartAction2(this@CartFragment)() }
        }

        with(cartViewModel) {
            // Passes the device locale's country code in lower case, for example "GB" becomes
            // "gb"; a locale with no country gives an empty string.
            getPreferredPaymentsUseCase.invoke(viewModelScope, PaymentMethodsForCountryUseCase.Params(Locale.getDefault().country.lowercase()))
        }
    }

    /**
     * A null time is passed on unchanged to the view model.
     */
    override fun onTimeSelected(time: OrderTime?) {
        cartViewModel.updateOrderTime(time)
    }

    override fun onDismissed() {
        // Clearing the value notifies the UpdateOrderTimeHandler observer with null.
        cartViewModel.orderTimeLiveData.value = null
    }

    /**
     * Each call returns a new presenter instance.
     */
    override fun presenter(): NoticePresenter = NoticePresenterImpl()

    override fun ownerList(): NoticePresenter.OwnerList {
        return NoticePresenter.OwnerList(cartViewModel)
    }
}
