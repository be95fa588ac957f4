/*
 * Shows the detail screen for a non-pizza product: the user picks a size and adjusts dip or
 * topping quantities, and a bottom button then adds the item to the cart, rewrites an existing
 * cart line, or opens deal customisation. Which of these the button does depends on the
 * ProductDetailFragmentParam variant. The fragment keeps almost no state of its own: it writes
 * selections into NonPizzaDetailViewModel and redraws from that view model's LiveData. setupViews
 * wires the adapters, bindParam installs the button's click behaviour, and setupObservers reacts
 * to view-model changes. applyParam runs from bindParam and again on every toppings update, so the
 * button's visibility follows the current list.
 */
package com.talnenor.universal.feature.menu.nonpizza

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cart.usecase.AddMenuItemUseCase
import cart.usecase.CustomizeCartItemUseCase
import com.talnenor.universal.R
import app.adapter.ViewHolderListAdapter
import com.talnenor.universal.databinding.FragmentNonPizzaDetailBinding
import com.talnenor.universal.feature.cart.CartFragment
import com.talnenor.universal.feature.menu.product.ProductDetailBaseFragment
import com.talnenor.universal.feature.menu.product.ProductDetailFragmentParam
import com.talnenor.universal.presentation.fragmentparam.CustomiseDealOptionParam
import talmeno.TalmeNoNavigator
import app.product.topping.ToppingAdapter
import extensions.navigateWith
import extensions.notifyFragment
import app.support.setVisibleOrGone
import app.support.fragmentViewBinding as viewBinding
import menudetail.AddedToCartCallback
import menudetail.AnalyticManagement
import menudetail.CartUpdatedCallback
import menudetail.NonPizzaDetailViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import product.ProductIdFormatter
import app.ui.stores.CrustAdapter
import tracking.TrackingEvent
import util.cartItemKeyOf

class NonPizzaDetailFragment :
    ProductDetailBaseFragment(R.layout.fragment_non_pizza_detail) {
    override val detailViewModel: NonPizzaDetailViewModel by viewModel()
    private val binding by viewBinding(FragmentNonPizzaDetailBinding::bind)
    /**
     * Created in onCreate, not at construction. setupViews attaches it to rvChooseSize, so
     * setupViews must not run before onCreate, or reading this lateinit throws.
     */
    private lateinit var sizeAdapter: CrustAdapter

    private val analyticManagement by inject<AnalyticManagement>()

    private val customiseDialogNavigator by inject<TalmeNoNavigator>()

    /**
     * The two callbacks read detailViewModel only when a row is tapped. The first decreases the
     * tapped option and the second increases it. Both do nothing while toppingsLiveData holds no
     * value. The new list is stored before onToppingChanged is called, and storing it triggers the
     * toppings observer, which resubmits this adapter's list.
     */
    private val itemAdapter = ViewHolderListAdapter(
        ToppingAdapter({ pizzaOption ->
            val viewModel = detailViewModel
            val toppings = viewModel.toppingsLiveData.value
            if (toppings != null) {
                viewModel.toppingsLiveData.value = viewModel.toppingListUpdater.decrease(pizzaOption, toppings)
                viewModel.onToppingChanged(pizzaOption)
            }
        }, {
            val viewModel = detailViewModel
            val toppings = viewModel.toppingsLiveData.value
            if (toppings != null) {
                viewModel.toppingsLiveData.value = viewModel.toppingListUpdater.increase(it, toppings)
                viewModel.onToppingChanged(it)
            }
        })::create
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a size pick, the earlier cartSelection is cleared before applySelectedSize runs. A
        // later CartCustomise save then passes null as the selection. The tracking map can carry
        // null for item_name when no menu item is selected yet.
        sizeAdapter = CrustAdapter(
            onSelect = { size ->
                val viewModel = detailViewModel
                viewModel.selectedSize = size
                viewModel.cartSelection = null
                viewModel.applySelectedSize()
                val analytics = viewModel.analyticManagement
                val menuItem = viewModel.selectedMenuItem
                val offer = viewModel.selectedOffer()
                analytics.tracker.track(
                    TrackingEvent(
                        mapOf(
                            "event_name" to "change_size",
                            "item_name" to menuItem?.product?.name,
                            "item_id" to ProductIdFormatter.itemId(menuItem),
                            "item_variant" to analytics.variantName(offer),
                            "selection" to size.label
                        )
                    )
                )
            }
        )
    }

    override fun setupViews() {
        with(binding) {
            vHeaderCustomise.setOnClickClose {
                analyticManagement.trackEventClose()
                findNavController().navigateUp()
            }
            rvChooseSize.adapter = sizeAdapter
            // With no item animator, quantity changes redraw rows in place instead of animating
            // them.
            rvChooseDip.itemAnimator = null
            rvChooseDip.adapter = itemAdapter
            rvChooseDip.layoutManager = LinearLayoutManager(context)
        }
    }

    override fun bindParam(param: ProductDetailFragmentParam) {
        with(binding) {
            vAddItemToCart.setButtonText(param.actionTextRes)
            // DealSelection only gets the price prefix here. It falls into the empty else branch
            // of the when below, so no click listener is set for it.
            if (param is ProductDetailFragmentParam.DealSelection) vAddItemToCart.setPrefix(R.string.text_total_prefix_custom_deal_detail)
            when (param) {
                is ProductDetailFragmentParam.DealCustomise -> {
                    vAddItemToCart.setOnClickListener {
                        val viewModel = detailViewModel
                        // Setting null still notifies observers, so this acts as a signal. The
                        // onStartCustomise observer in setupObservers performs the navigation.
                        viewModel.onStartCustomise.value = null
                        viewModel.analyticManagement.trackEventCustomiseDeal(
                            viewModel.selectedMenuItem,
                            viewModel.selectedOffer(),
                            null
                        )
                    }
                }

                is ProductDetailFragmentParam.MenuCustomise, is ProductDetailFragmentParam.LastOrderCustomise -> {
                    vAddItemToCart.setOnClickListener {
                        val viewModel = detailViewModel
                        val item = viewModel.selectedMenuItem
                        if (item != null) {
                            // The loading flag is raised before the use case starts. Clearing it
                            // is left to the code that handles the callback.
                            viewModel.loading.value = true
                            val offer = viewModel.selectedOffer()
                            // Topping selection only applies when both a dip option and a topping param exist
                            val selected = viewModel.selectedDipOption()?.let { option ->
                                viewModel.currentToppingParam()?.let { toppingParam ->
                                    viewModel.toppingOptionsMapper.toSelected(option, toppingParam)
                                }
                            }
                            // selected is null when either the dip option or the topping param is
                            // missing, and toItemSelect receives that null as is.
                            val select = viewModel.itemSelectMapper.toItemSelect(item, offer, selected)
                            viewModel.addMenuItemUseCase.execute(
                                viewModel.viewModelScope,
                                AddMenuItemUseCase.Params(select),
                                AddedToCartCallback(viewModel, item)
                            )
                        }
                    }
                }

                is ProductDetailFragmentParam.CartCustomise -> {
                    vAddItemToCart.setOnClickListener {
                        val viewModel = detailViewModel
                        // Converts the cart line id carried by the param into the key that the
                        // customised cart item is stored under.
                        val cartItemKey = cartItemKeyOf(param.cartItemId)
                        val item = viewModel.selectedMenuItem
                        if (item != null) {
                            viewModel.loading.value = true
                            viewModel.customizeCartItemUseCase.execute(
                                viewModel.viewModelScope,
                                CustomizeCartItemUseCase.Params(
                                    viewModel.cartItemMapper.toCartItem(
                                        cartItemKey,
                                        item,
                                        viewModel.selectedOffer(),
                                        viewModel.cartSelection
                                    )
                                ),
                                CartUpdatedCallback(viewModel)
                            )
                        }
                    }
                }

                is ProductDetailFragmentParam.DealCustomiseUpdate -> {
                    // Same as the DealCustomise branch: it signals onStartCustomise and tracks the
                    // deal customisation.
                    vAddItemToCart.setOnClickListener {
                        val viewModel = detailViewModel
                        viewModel.onStartCustomise.value = null
                        viewModel.analyticManagement.trackEventCustomiseDeal(
                            viewModel.selectedMenuItem,
                            viewModel.selectedOffer(),
                            null
                        )
                    }
                }

                else -> {}
            }
        }

        // Runs after the listener is installed and sets the button's initial visibility for this
        // param.
        this.applyParam(param)
    }

    @Suppress("LongMethod")
    override fun setupObservers() {
        val viewModel = detailViewModel
        viewModel.menuItem.observe(viewLifecycleOwner) {
            // dealId stays null unless the screen was opened for a deal selection. The event is
            // tracked from selectedMenuItem, not from the emitted value.
            val dealId = (fragmentParam as? ProductDetailFragmentParam.DealSelection)?.dealId
            viewModel.selectedMenuItem?.let { item ->
                viewModel.analyticManagement.trackEventSelectItem(item, dealId)
            }

            binding.vHeaderCustomise.bindMenuItem(it)
        }
        viewModel.priceLabelLiveData.observe(viewLifecycleOwner) {
            binding.vAddItemToCart.updatePrice(it)
        }
        viewModel.sizeDisplay.observe(viewLifecycleOwner) {
            // The size picker only appears when there is a real choice. One size or none hides the
            // group.
            binding.groupChooseSize.setVisibleOrGone(it.size > 1)
            sizeAdapter.submitPagingItems(it)
        }
        viewModel.toppingsLiveData.observe(viewLifecycleOwner) {
            // topping is first reset from currentToppingParam. applyParam then runs and, for the
            // three variants that carry a customiseToppingParam, overwrites it, so the param's
            // value wins.
            viewModel.topping = viewModel.currentToppingParam()
            viewModel.extractSelectedToppingWeight()
            this.fragmentParam?.let { param -> this.applyParam(param) }
            binding.groupChooseDip.setVisibleOrGone(it.isNotEmpty())
            itemAdapter.submitList(it)
        }
        viewModel.canAddToppings.observe(viewLifecycleOwner) {
            binding.vAddItemToCart.setButtonEnabled(it)
        }
        viewModel.shouldShowLoading.observe(viewLifecycleOwner) { isShowLoading ->
            binding.shimmerMenuDetailLoading.srLoading.setVisibleOrGone(isShowLoading)
            binding.nsContent.setVisibleOrGone(!isShowLoading)
        }
        viewModel.onAddedToCart.observe(viewLifecycleOwner) {
            // CartFragment is notified before this screen pops, so the cart can refresh.
            this.notifyFragment(CartFragment::class)
            findNavController().navigateUp()
        }
        viewModel.onStartCustomise.observe(viewLifecycleOwner) {
            // Passes the item id and the current topping param, then opens the customise dialog
            // through the injected navigator.
            this.navigateWith(
                CustomiseDealOptionParam(viewModel.requireParam().item.id, viewModel.currentToppingParam())
            )
            customiseDialogNavigator.navigateToTalmeNo()
        }
    }

    fun applyParam(param: ProductDetailFragmentParam) {
        // The elvis return exits for every other variant, and also when the variant's
        // customiseToppingParam is null. In those cases neither topping nor the button is touched.
        val customiseParam = when (param) {
            is ProductDetailFragmentParam.CartCustomise -> param.customiseToppingParam
            is ProductDetailFragmentParam.LastOrderCustomise -> param.customiseToppingParam
            is ProductDetailFragmentParam.DealCustomiseUpdate -> param.customiseToppingParam
            else -> null
        } ?: return
        detailViewModel.topping = customiseParam

        // A missing list counts as size 0. For example, two toppings show the button, and an empty
        // list hides it for CartCustomise or DealCustomiseUpdate. LastOrderCustomise always shows
        // it.
        binding.vAddItemToCart.setVisibleOrGone(
            (detailViewModel.toppingsLiveData.value?.size ?: 0) > 0 ||
                param is ProductDetailFragmentParam.LastOrderCustomise
        )
    }
}
