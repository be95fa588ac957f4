/*
 * Shows a pizza's customisation screen (size and crust pickers, topping lists, and a price button
 * whose action depends on how the screen was opened) and connects it to two view models. onCreate
 * builds the size and crust adapters that forward taps to detailViewModel. setupViews attaches
 * those adapters and builds two topping RecyclerViews backed by adapters that call
 * customiseViewModel. setupObservers maps view model LiveData onto the views; on
 * layoutChangedEvent it loads the topping view model and moves the topping lists inline. bindParam
 * picks the button's click action from the param type; sizeAdapter and crustAdapter are lateinit,
 * so onCreate must run before setupViews or the observers use them.
 */
package com.talnenor.universal.feature.menu.pizza

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.talnenor.universal.R
import app.adapter.ViewHolderListAdapter
import com.talnenor.universal.databinding.FragmentPizzaDetailBinding
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.feature.cart.CartFragment
import com.talnenor.universal.feature.menu.product.ProductDetailBaseFragment
import com.talnenor.universal.feature.menu.product.ProductDetailFragmentParam
import com.talnenor.universal.feature.menu.product.ProductDetailFragmentParam.CartCustomise
import com.talnenor.universal.feature.menu.product.ProductDetailFragmentParam.DealCustomise
import com.talnenor.universal.feature.menu.product.ProductDetailFragmentParam.DealCustomiseUpdate
import com.talnenor.universal.feature.menu.product.ProductDetailFragmentParam.DealSelection
import com.talnenor.universal.feature.menu.product.ProductDetailFragmentParam.LastOrderCustomise
import com.talnenor.universal.feature.menu.product.ProductDetailFragmentParam.MenuCustomise
import com.talnenor.universal.feature.menu.topping.CustomiseToppingFragment
import com.talnenor.universal.feature.menu.topping.CustomiseToppingFragmentParam
import com.talnenor.universal.presentation.fragmentparam.CustomiseDealOptionParam
import androidx.lifecycle.viewModelScope
import app.lifecycle.scopeOf
import app.ui.stores.CheeseDialogLauncher
import app.ui.stores.CrustAdapter
import app.ui.stores.CustomiseToppingHandler
import customise.InfoDialogProvider
import app.ui.stores.OptionItemAdapter
import app.ui.stores.SauceDialogLauncher
import app.ui.stores.SizeListSubmitter
import app.ui.stores.StoreItemAdapterBase
import app.ui.stores.StoreListAdapter
import app.ui.stores.TextChangeHandler
import app.ui.stores.ToppingListSubmitter
import talmeno.TalmeNoNavigator
import app.caltadex.CartAddResultHandler
import app.caltadex.CartUpdateResultHandler
import app.caltadex.CustomisePizzaViewModel
import app.caltadex.ProductAnalyticsTracker
import extension.listenFragmentResult
import extension.notifyFragmentResult
import extension.sendFragmentResult
import app.support.setCustomTextOrGone
import app.support.setGone
import app.support.setInvisible
import app.support.setVisible
import app.support.setVisibleOrGone
import extension.setVisibleOrInvisible
import extension.showDialog
import app.support.fragmentViewBinding as viewBinding
import navigation.navigatorOf
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.snackbar.DismissOnDestroyObserver
import app.snackbar.DismissSnackbarAction
import app.snackbar.NotificationSnackbarHolder
import spannable.ClickableStyle
import spannable.SpannableText
import spannable.TextStyle
import app.helpers.emptyIfNull as valueOrEmpty
import topping.CustomiseToppingViewModel
import app.product.topping.ToppingAdapter2
import tracking.ClickEvent
import tracking.TrackingProperties
import app.ui.model.MessageUi
import app.ui.model.SizeUi
import cart.usecase.AddMenuItemUseCase as AddToCartUseCase
import cart.usecase.CustomizeCartItemUseCase as UpdateCartItemUseCase

/**
 * Open subclass of ProductDetailBaseFragment that fills in its setupViews, setupObservers and
 * bindParam hooks; the adapters and topping views are fields because more than one of those hooks
 * uses them.
 */
open class PizzaDetailFragment : ProductDetailBaseFragment(R.layout.fragment_pizza_detail) {
    /**
     * Binds FragmentPizzaDetailBinding to the layout passed to the superclass constructor.
     */
    val binding by viewBinding(FragmentPizzaDetailBinding::bind)
    /**
     * Overridden with the CustomisePizzaViewModel type so the base fragment and this class share
     * one pizza view model for sizes, crusts, price, validation and cart use cases.
     */
    public override val detailViewModel: CustomisePizzaViewModel by viewModel()

    /**
     * Topping view model: loadProduct is called on each layoutChangedEvent, its outputs feed the
     * inline topping lists, and both topping adapters send their taps to it.
     */
    val customiseViewModel: CustomiseToppingViewModel by viewModel()

    /**
     * Assigned in onCreate; using it before then throws UninitializedPropertyAccessException.
     */
    lateinit var sizeAdapter: StoreItemAdapterBase
    lateinit var crustAdapter: OptionItemAdapter
    /**
     * Both topping lists stay null unless setupViews had a context; layoutChangedEvent skips
     * adding a null list.
     */
    var defaultToppingList: RecyclerView? = null
    var extraToppingList: RecyclerView? = null

    val analyticsTracker: ProductAnalyticsTracker by inject()
    val talmeNoNavigator: TalmeNoNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One callback serves either size adapter, so a tap in either layout reaches selectSize
        // with false as its second argument.
        val onSizeSelected: (SizeUi) -> Unit = { size -> detailViewModel.selectSize(size, false) }
        // isVerticalScrollLayout picks the adapter: true gives StoreListAdapter, false gives
        // CrustAdapter; both are typed as StoreItemAdapterBase, so later code treats them the
        // same.
        sizeAdapter = if (detailViewModel.isVerticalScrollLayout) {
            StoreListAdapter(onSizeSelected)
        } else {
            CrustAdapter(onSizeSelected)
        }
        // Crust taps reach selectCrust with false, the same way size taps reach selectSize.
        crustAdapter = OptionItemAdapter { crust -> detailViewModel.selectCrust(crust, false) }

        // Sends results from CustomiseToppingFragment to onSaveCustomiseTopping; registering in
        // onCreate means the listener already exists when the screen opened by
        // openCustomiseToppings returns.
        listenFragmentResult(CustomiseToppingFragment::class, detailViewModel::onSaveCustomiseTopping)
    }

    override fun setupViews() {
        binding.run {
            // Close records the close in analytics before navigating back.
            vHeaderCustomise.setOnClickClose {
                analyticsTracker.trackClose()
                navigatorOf(this@PizzaDetailFragment).navigateBack()
            }
            rvChooseSize.adapter = sizeAdapter
            rvChooseCrust.adapter = crustAdapter
            // Opens the separate topping screen; layoutChangedEvent later makes this link
            // invisible once the inline lists take over.
            tvAddRemoveTopping.setOnClickListener {
                openCustomiseToppings()
            }
        }

        // Both topping lists are built only while a context is available; otherwise they stay
        // null.
        context?.let { ctx ->

            defaultToppingList = RecyclerView(requireContext())
            // Both topping lists share this layout params instance
            val lp = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // lp is one shared object, so the setMargins call for the extra list below rewrites
            // the same instance; a different margin for one list would need its own LayoutParams.
            lp.setMargins(0, ctx.resources.getDimensionPixelOffset(R.dimen.margin_normal), 0, 0)
            defaultToppingList?.apply {
                layoutParams = lp
                // A null itemAnimator makes item updates redraw without animation.
                itemAnimator = null
                adapter = defaultToppingAdapter
                layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
            }

            extraToppingList = RecyclerView(requireContext())
            lp.setMargins(0, ctx.resources.getDimensionPixelOffset(R.dimen.margin_normal), 0, 0)
            extraToppingList?.apply {
                layoutParams = lp
                itemAnimator = null
                adapter = extraToppingAdapter
                layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
            }
        }

        // One holder per view; its observer is registered on the view lifecycle, not the fragment
        // lifecycle.
        snackbarHelper = NotificationSnackbarHolder(requireContext()).apply {
            viewLifecycleOwner.lifecycle.addObserver(DismissOnDestroyObserver(this))
        }
    }

    /**
     * Null until setupViews runs; the toppingInvalidEvent handler shows nothing while it is null.
     */
    var snackbarHelper: NotificationSnackbarHolder? = null

    override fun setupObservers() {
        detailViewModel.run {
            // Each header emission records a view-item event (with dealId only when the param is
            // DealSelection, and only if currentProduct is set), then binds the header.
            uiEvents.observe(viewLifecycleOwner) { header ->
                val dealId = (fragmentParam as? DealSelection)?.dealId
                currentProduct?.let {
                    menuTracker.trackViewItem(it, dealId)
                }
                binding.vHeaderCustomise.bindMenuItem(header)
            }
            totalPrice.observe(viewLifecycleOwner) {
                binding.vAddItemToCart.updatePrice(it)
            }
            // An empty size list hides the title but keeps its space (invisible rather than gone);
            // the list then scrolls to the selected entry.
            sizeOptions.observe(viewLifecycleOwner) {
                binding.tvChooseSize.setVisibleOrInvisible(it.isNotEmpty())
                sizeAdapter.submitPagingItems(it)
                binding.rvChooseSize.scrollToPosition(it.indexOf(it.selected))
            }
            crustOptions.observe(viewLifecycleOwner) {
                binding.tvChooseCrust.setVisibleOrInvisible(it.isNotEmpty())
                crustAdapter.submitPagingItems(it)
            }

            // One flag shows or hides the divider, the topping title and the add/remove link
            // together.
            hasPizzaOptions.observe(viewLifecycleOwner) {
                binding.divider2.setVisibleOrGone(it)
                binding.tvTitleAddRemoveTopping.setVisibleOrGone(it)
                binding.tvAddRemoveTopping.setVisibleOrGone(it)
            }

            // Loads customiseViewModel with the same menu, deal, size and crust ids that
            // openCustomiseToppings sends, plus groupIndex for deal selections, then replaces the
            // add/remove link with the inline lists.
            layoutChangedEvent.observe(viewLifecycleOwner) {
                val customiseToppingParam = buildToppingParam()
                // Despite its name this holds the selected offer object; the safe cast gives null
                // for non-pizza offers, so the size and crust ids sent are null.
                val selectedOfferId = findSelectedVariantOffer()
                val pizzaVariantOffer = selectedOfferId as? PizzaVariantOffer

                customiseViewModel.loadProduct(
                    fragmentParam?.menuId,
                    (fragmentParam as? DealSelection)?.dealId,
                    pizzaVariantOffer?.size?.id,
                    pizzaVariantOffer?.crust?.id,
                    customiseToppingParam,
                    (fragmentParam as? DealSelection)?.groupIndex
                )

                context?.let {
                    binding.nsContent.setBackgroundColor(
                        ContextCompat.getColor(
                            it,
                            R.color.white
                        )
                    )
                }
                binding.tvAddRemoveTopping.setInvisible()

                // Vertical layout puts the default and extra lists in separate cards; otherwise
                // only the default list goes into llTopping and the extra list is not attached.
                if (isVerticalScrollLayout) {
                    defaultToppingList?.let {
                        binding.cvToppingDefault.setVisible()
                        // A view can have only one parent, so the container is emptied before
                        // addView; if the event fires again, re-adding the same list would
                        // otherwise throw IllegalStateException.
                        binding.cvToppingDefault.removeAllViews()
                        binding.cvToppingDefault.addView(it)
                    }
                    extraToppingList?.let {
                        binding.cvToppingExtra.setVisible()
                        binding.cvToppingExtra.removeAllViews()
                        binding.cvToppingExtra.addView(it)
                    }
                } else {
                    defaultToppingList?.let {
                        binding.llTopping.setVisible()
                        binding.llTopping.removeAllViews()
                        binding.llTopping.addView(it)
                    }

                }
            }

            optionsSummary.observe(viewLifecycleOwner) {
                binding.tvTitleAddRemoveTopping.text = it
            }

            buttonEnabled.observe(viewLifecycleOwner) { enabled ->
                binding.vAddItemToCart.setButtonEnabled(enabled)
            }

            // Fired by the deal-mode button; sends the chosen option id with the topping param
            // back as a fragment result, then ends customisation.
            closeEvent.observe(viewLifecycleOwner) {
                val customiseToppingParam = buildToppingParam()
                val selectedOfferId = findSelectedVariantOffer()
                val pizzaVariantOffer = selectedOfferId as PizzaVariantOffer?
                val dealOptionId =
                    pizzaVariantOffer?.productId ?: detailViewModel.currentProduct?.product?.id.valueOrEmpty()
                sendFragmentResult(CustomiseDealOptionParam(dealOptionId, customiseToppingParam))
                talmeNoNavigator.finishCustomisation()

            }

            // After a reload the cart screen is notified before navigating back, so the result is
            // sent before this fragment leaves.
            reloadEvent.observe(viewLifecycleOwner) {
                notifyFragmentResult(CartFragment::class)
                navigatorOf(this@PizzaDetailFragment).navigateBack()
            }

            // The "customize_pizza_layout" flag picks where the description goes: inside the
            // add-to-cart view (hidden when empty) or in tvCustomiseTopping via
            // setCustomTextOrGone.
            toppingsDescription.observe(viewLifecycleOwner) {
                if (detailViewModel.uiPrefs.isEnabled("customize_pizza_layout")) {
                    val priceBinding = binding.vAddItemToCart.binding
                    if (it.length > 0) {
                        priceBinding.tvCustomiseToppings.setVisible()
                        priceBinding.tvCustomiseToppings.text = it
                    } else {
                        priceBinding.tvCustomiseToppings.setGone()
                    }
                } else {
                    binding.tvCustomiseTopping.setCustomTextOrGone(it)
                }
            }

            // Shimmer and content are mutually exclusive: true shows only the shimmer, false only
            // the content.
            loading.observe(viewLifecycleOwner) {
                binding.shimmerMenuDetailLoading.srLoading.setVisibleOrGone(it)
                binding.nsContent.setVisibleOrGone(!it)
            }

            // Writing selected on the adapter's list and then notifyDataSetChanged redraws every
            // row, so both the old and the new selection update.
            crustSelectedEvent.observe(viewLifecycleOwner) { crust ->
                crustAdapter.getSelectableList().selected = crust
                crustAdapter.notifyDataSetChanged()
            }

            sizeSelectedEvent.observe(viewLifecycleOwner) { size ->
                sizeAdapter.getSelectableList().selected = size
                sizeAdapter.notifyDataSetChanged()
            }

            // The crust-conflict dialog and the topping-required dialog share the tag "InfoDialog"
            // and differ only in their strings.
            crustConflictEvent.observe(viewLifecycleOwner) {
                val title = getString(R.string.menu_popup_crust_warning_title)
                val description = getString(R.string.menu_popup_crust_warning_description)
                showDialog("InfoDialog", InfoDialogProvider(title, description, this@PizzaDetailFragment))
            }

            toppingRequiredEvent.observe(viewLifecycleOwner) {
                val title = getString(R.string.menu_popup_confirm_change_size_crust_title)
                val description = getString(R.string.menu_popup_confirm_change_size_crust_description)
                showDialog("InfoDialog", InfoDialogProvider(title, description, this@PizzaDetailFragment))
            }

            // Builds a reminder in which the "tap here" text is a clickable span that calls
            // openCustomiseToppings.
            toppingInvalidEvent.observe(viewLifecycleOwner) {
                val clickHere = getString(R.string.menu_tap_here)
                val message = getString(R.string.menu_remember_to_add_your_free_toppings)
                val spannable = SpannableText(message)
                spannable.setSpans(
                    clickHere,
                    TextStyle(ClickableStyle({ openCustomiseToppings() }, true))
                )

                // Reminder snackbar anchored above the add-to-cart button
                val holder = snackbarHelper
                // Nothing is shown without a holder or its parentView.
                if (holder != null) {
                    val anchor = binding.vAddItemToCart
                    val notice = MessageUi.Info(spannable)
                    val parent = holder.parentView
                    if (parent != null) {
                        // The snackbar is made with empty text because its content is replaced:
                        // the holder's notification card is added at index 0 of the snackbar
                        // layout.
                        holder.snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)
                        holder.binding.notificationLayout.setOnCloseClick(DismissSnackbarAction(holder))
                        holder.binding.notificationLayout.setMessage(notice)
                        // A background color of 0 is fully transparent, so only the inserted card
                        // is visible.
                        holder.snackbar?.view?.setBackgroundColor(0)
                        (holder.binding.cardNotification.parent as? ViewGroup)
                            ?.removeView(holder.binding.cardNotification)
                        (holder.snackbar?.view as Snackbar.SnackbarLayout)
                            .addView(holder.binding.cardNotification, 0)
                        // The LENGTH_LONG passed to make is overridden here: the reminder stays
                        // until closed through DismissSnackbarAction, anchored to the add-to-cart
                        // view.
                        holder.snackbar?.setDuration(Snackbar.LENGTH_INDEFINITE)
                        holder.snackbar?.setAnchorView(anchor)
                        holder.snackbar?.show()
                    }
                }
            }
        }
        // Topping view model outputs go to helper observer classes; every helper except
        // TextChangeHandler gets this fragment, and TextChangeHandler gets customiseViewModel
        // itself.
        customiseViewModel.run {
            leftToppings.observe(viewLifecycleOwner, Observer(SizeListSubmitter(this@PizzaDetailFragment)))
            rightToppings.observe(viewLifecycleOwner, Observer(ToppingListSubmitter(this@PizzaDetailFragment)))
            toppingSummary.observe(viewLifecycleOwner, Observer(TextChangeHandler(this@run)))
            customiseParam.observe(viewLifecycleOwner, Observer(CustomiseToppingHandler(this@PizzaDetailFragment)))
            cheeseOffer.observe(viewLifecycleOwner, Observer(CheeseDialogLauncher(this@PizzaDetailFragment)))
            sauceOffer.observe(viewLifecycleOwner, Observer(SauceDialogLauncher(this@PizzaDetailFragment)))
        }
    }

    override fun bindParam(param: ProductDetailFragmentParam) {
        // Sets the button text for every param type; the click action set below depends on the
        // type, and a type not matched sets no listener here.
        binding.vAddItemToCart.setButtonText(param.actionTextRes)
        // Menu and last-order flows: after validateToppings passes and a product is loaded,
        // progress is shown and the mapped cart item is added in viewModelScope, with
        // CartAddResultHandler handling the outcome.
        if (param is LastOrderCustomise || param is MenuCustomise) {
            binding.vAddItemToCart.setOnClickListener {
                val viewModel = detailViewModel
                if (viewModel.validateToppings()) {
                    val product = viewModel.currentProduct
                    if (product != null) {
                        viewModel.showProgress.value = true
                        viewModel.addToCartUseCase.execute(
                            viewModel.viewModelScope,
                            AddToCartUseCase.Params(
                                viewModel.cartItemMapper.map(
                                    product,
                                    viewModel.findSelectedVariantOffer(),
                                    viewModel.customisation
                                )
                            ),
                            CartAddResultHandler(viewModel, product)
                        )
                    }
                }
            }
        } else if (param is DealCustomiseUpdate || param is DealCustomise) {
            // Deal flows add a total prefix, and their button does not touch the cart: it sets
            // closeEvent, whose observer sends the result, and records the customised deal item.
            binding.vAddItemToCart.setPrefix(R.string.text_total_prefix_custom_deal_detail)
            binding.vAddItemToCart.setOnClickListener {
                val viewModel = detailViewModel
                if (viewModel.validateToppings()) {
                    viewModel.closeEvent.value = null
                    viewModel.menuTracker.trackCustomiseDealItem(
                        viewModel.currentProduct,
                        viewModel.findSelectedVariantOffer(),
                        viewModel.currentCustomisation()
                    )
                }
            }
        } else if (param is CartCustomise) {
            // Cart edit flow: a null cartItemId becomes an empty string, and the existing item is
            // updated through the update use case and CartUpdateResultHandler.
            binding.vAddItemToCart.setOnClickListener {
                val viewModel = detailViewModel
                val cartItemId = param.cartItemId.valueOrEmpty()
                if (viewModel.validateToppings()) {
                    val product = viewModel.currentProduct
                    if (product != null) {
                        viewModel.showProgress.value = true
                        viewModel.updateCartItemUseCase.execute(
                            viewModel.viewModelScope,
                            UpdateCartItemUseCase.Params(
                                viewModel.cartItemUpdateMapper.map(
                                    cartItemId,
                                    product,
                                    viewModel.findSelectedVariantOffer(),
                                    viewModel.customisation
                                )
                            ),
                            CartUpdateResultHandler(viewModel)
                        )
                    }
                }
            }
        }
        // variantId is copied for every param type, but a topping param exists only for
        // LastOrderCustomise, CartCustomise and DealCustomiseUpdate; for other types the null
        // result leaves detailViewModel.customiseParam unchanged.
        detailViewModel.selectedOfferId = param.variantId
        val customiseParam =
            if (param is LastOrderCustomise) {
                param.customiseToppingParam
            } else if (param is CartCustomise) {
                param.customiseToppingParam
            } else if (param is DealCustomiseUpdate) {
                param.customiseToppingParam
            } else {
                null
            }
        customiseParam?.let { detailViewModel.customiseParam = it }
    }

    /**
     * Records a customise_toppings click with the flag and label resolved from the tracker, then
     * opens the topping screen with the current menu id (empty if missing), the deal id only for
     * DealSelection, the pizza size and crust ids, the built topping param, and null as the last
     * argument.
     */
    fun openCustomiseToppings() {
        val tracker = analyticsTracker
        val flag = TrackingProperties.resolveFlag(tracker)
        val flagLabel = TrackingProperties.resolveLabel(tracker)
        tracker.analytics.track(
            ClickEvent("customise_toppings", "customise toppings", flag = flag, flagLabel = flagLabel).build()
        )
        val customiseToppingParam = detailViewModel.buildToppingParam()
        val selectedOfferId = detailViewModel.findSelectedVariantOffer()
        val pizzaVariantOffer = selectedOfferId as? PizzaVariantOffer
        talmeNoNavigator.navigateToCustomiseToppings(
            CustomiseToppingFragmentParam(
                fragmentParam?.menuId.valueOrEmpty(),
                (fragmentParam as? DealSelection)?.dealId,
                pizzaVariantOffer?.size?.id,
                pizzaVariantOffer?.crust?.id,
                customiseToppingParam,
                null,
            )
        )
    }

    /**
     * Created as a field initializer, so it exists before setupViews assigns it; its callbacks
     * reach customiseViewModel only when a row is tapped. Switching a default topping sends
     * (isChecked, isDefault) to toppingCalculator and passes the result to updateToppings.
     */
    val defaultToppingAdapter = ViewHolderListAdapter(
        ToppingAdapter2(
            onRemoveTopping = { customiseViewModel.removeTopping(it) },
            onAddTopping = { customiseViewModel.addTopping(it) },
            onInfoSauce = { customiseViewModel.publishSauceOffer() },
            onInfoCheese = { customiseViewModel.publishCheeseOffer() },
            onSwitchDefaultTopping = { isChecked, isDefault ->
                customiseViewModel.updateToppings(
                    customiseViewModel.toppingCalculator.calculate(
                        isChecked,
                        isDefault
                    )
                )
            }
        )::create
    )

    /**
     * Same callbacks as defaultToppingAdapter, as a separate instance for extraToppingList; a
     * change to one set of callbacks has to be repeated in the other.
     */
    val extraToppingAdapter = ViewHolderListAdapter(
        ToppingAdapter2(
            onRemoveTopping = { customiseViewModel.removeTopping(it) },
            onAddTopping = { customiseViewModel.addTopping(it) },
            onInfoSauce = { customiseViewModel.publishSauceOffer() },
            onInfoCheese = { customiseViewModel.publishCheeseOffer() },
            onSwitchDefaultTopping = { isChecked, isDefault ->
                customiseViewModel.updateToppings(
                    customiseViewModel.toppingCalculator.calculate(
                        isChecked,
                        isDefault
                    )
                )
            }
        )::create
    )
}
