/*
 * Builds a deal for the cart: it loads a deal by the menu id passed in the arguments, lists its
 * options, and lets the user pick, remove or customise each one. In onCreate the option adapter is
 * built, its click callbacks write selection and pending-customise state into the view model, and
 * loading starts before any view exists. In onViewCreated the adapter is attached and each
 * view-model LiveData is routed to a handler object that updates the screen. The subtype of the
 * parameters picks the cart button's text, its click action and, for two subtypes, the handler for
 * validation errors.
 */
package com.talnenor.universal.feature.menu.deal

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import ui.base.BaseFragment
import app.cart2.CartEventsViewModel
import collection.remove
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentTalmeNoBinding
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.feature.menu.deal.TalmeNoFragmentParam.CartItemCustomise
import com.talnenor.universal.feature.menu.deal.TalmeNoFragmentParam.DordaVanCustomise
import com.talnenor.universal.feature.menu.deal.TalmeNoFragmentParam.LastOrderCustomise
import com.talnenor.universal.feature.menu.deal.TalmeNoFragmentParam.MenuCustomise
import com.talnenor.universal.feature.menu.deal.TalmeNoFragmentParam.VoucherCustomise
import com.talnenor.universal.feature.menu.nonpizza.NonPizzaDetailFragment
import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment
import talmeno.CustomiseOptionDependency
import app.deal.DealAdapterItemHandler
import app.deal.TalmeNoToppingAddHandler
import app.deal.TalmeNoToppingChangeHandler
import app.deal.DealCartDismissHandler
import app.deal.DealCartNavigationHandler
import app.deal.DealCartUpdateHandler
import app.deal.DealClearHandler
import app.deal.DealExitHandler
import app.deal.DealHeaderUpdateHandler
import talmeno.DealLoadingShimmerHandler
import app.deal.DealLoadingVisibilityHandler
import app.deal.DealOptionAdapter
import app.deal.DealOptionQuantityHandler
import app.deal.DealResetHandler
import app.deal.DealTotalPriceEnabledHandler
import app.deal.DealTotalPriceTextHandler
import app.deal.DealVoucherFailedHandler
import app.deal.DealVoucherRejectedHandler
import app.caltadex.DealCustomiseViewModel
import app.caltadex.DealItemLoadedCallback
import app.ui.model.DealCustomise
import extension.decorate
import app.support.fragmentViewBinding
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.applyState
import menu.GetMenuItemUseCase

class TalmeNoFragment : BaseFragment(R.layout.fragment_deal_builder), NoticeProvider {

    val binding by fragmentViewBinding(FragmentTalmeNoBinding::bind)
    /**
     * Stays null when there are no arguments; then the menu id sent to the loader is null and the
     * cart button gets no click action.
     */
    private var params: TalmeNoFragmentParam? = null

    val viewModel: DealCustomiseViewModel by viewModel()

    /**
     * Scoped to the activity through Koin, so it outlives this fragment, unlike the
     * fragment-scoped viewModel above.
     */
    private val sharedViewModel: CartEventsViewModel by activityViewModel()

    /**
     * Created in onCreate and attached to the list only in onViewCreated, so it already exists
     * when the view binds it.
     */
    private var adapter: DealOptionAdapter? = null

    private val dependency: CustomiseOptionDependency by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        params = arguments?.getParcelable("fragment:params")
        adapter = DealOptionAdapter(
            // Selects the clicked option of the deal.
            onClick = { option ->
                viewModel.caltaDexItemState.value?.let { dealUi ->
                    val dealItemName = viewModel.selectedDeal?.product?.name ?: ""
                    // indexOfFirst returns -1 when no option has the clicked id; getOrNull(-1) is
                    // then null, so the click does nothing instead of storing a bad index.
                    val index = dealUi.optionUis.indexOfFirst { item -> item.id == option.id }
                    if (dealUi.optionUis.getOrNull(index) != null) {
                        viewModel.selectedIndex = index
                        // Posts the deal name and option index as a pair. With no selected deal
                        // the name is an empty string, yet the index still goes through.
                        viewModel.selectedItemState.postValue(dealItemName to index)
                        viewModel.analyticInteractor.select(option.title)
                    }
                }
            },
            // Removes the clicked option from the deal.
            onSecondaryClick = { option ->
                viewModel.caltaDexItemState.value?.let { dealUi ->
                    dealUi.optionUis.firstOrNull { item -> item.id == option.id }?.let { clickedItem ->
                        viewModel.analyticInteractor.remove()
                        // Passes setDealItems the current item list minus the entries equal to the
                        // clicked option. If dealItemsState holds no value yet, null is passed.
                        viewModel.setDealItems(
                            viewModel.dealItemsState.value?.remove(clickedItem) { instance -> clickedItem == instance }
                                ?.applyState()
                        )
                        // Runs after setDealItems so that the price refresh sees the list without
                        // the removed option.
                        viewModel.refreshPriceState()
                    }
                }
            },
            // Opens the customisation of the clicked option.
            onLongClick = { option ->
                val selectedDeal = viewModel.selectedDeal
                val productMenuItem = option.menuItemSelected
                if (selectedDeal != null && productMenuItem != null) {
                    // Reached only when both a selected deal and the option's menu item exist;
                    // otherwise a long click is ignored.
                    viewModel.caltaDexItemState.value?.let { dealUi ->
                        dealUi.optionUis.indexOfFirst { item -> item.id == option.id }.let { index ->
                            if (dealUi.optionUis.getOrNull(index) != null) {
                                viewModel.selectedIndex = index
                                val dealItemName = selectedDeal.product.name
                                // The variant offer name wins over the product name, so a chosen
                                // variant is shown by its own name.
                                val displayName = option.variantOffer?.name ?: productMenuItem.product.name
                                val param = viewModel.customiseToppingParamMapper.toParam(option.toppingOptionsSelected)
                                val dealCustomise = DealCustomise(dealItemName, displayName, index, param)
                                // A menu item with at least one PizzaVariantOffer goes to
                                // pendingSelectionState, which the change handler observes. An
                                // item with no variant offers, or only other kinds, goes to
                                // pendingOptionState, which the add handler observes. A null
                                // variantOffers list makes the comparison false, so it takes the
                                // add path.
                                if (productMenuItem.variantOffers?.filterIsInstance<PizzaVariantOffer>()?.isNotEmpty() == true) {
                                    viewModel.pendingSelectionState.postValue(dealCustomise)
                                } else {
                                    viewModel.pendingOptionState.postValue(dealCustomise)
                                }
                            }
                        }
                    }
                }
            },
        )
        val menuId = params?.menuId
        viewModel.run {
            // Set before the request so the loading shimmer shows from the start. The observer
            // added in onViewCreated still gets this value, because LiveData hands its latest
            // value to a new observer.
            isLoadingState.postValue(true)
            // The request runs in the view model's scope, so it is not tied to the fragment's view
            // lifecycle. Its result comes back through DealItemLoadedCallback, which wraps the
            // same view model.
            getDealDetailUseCase(viewModelScope, GetMenuItemUseCase.Params(menuId), DealItemLoadedCallback(viewModel))
        }

        // Updates the deal with the results of the customising screens
        decorate(DealCustomisingFragment::class, viewModel::updateMenuDetail)
        decorate(PizzaDetailFragment::class, viewModel::updateMenuDetail)
        decorate(NonPizzaDetailFragment::class, viewModel::updateMenuDetail)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Closing from the header goes through DealExitHandler rather than a plain back press.
            vHeaderCustomise.setOnClickClose(DealExitHandler(this@TalmeNoFragment))
            rcDealOption.adapter = adapter

            params?.let { value ->
                vAddItemToCart.setButtonText(if (value is CartItemCustomise) R.string.menu_update_to_cart else R.string.menu_add_to_cart)
                if (value is MenuCustomise) {
                    binding.vAddItemToCart.setOnClickListener(DealResetHandler(this@TalmeNoFragment))
                } else if (value is VoucherCustomise) {
                    binding.vAddItemToCart.setOnClickListener(VoucherCustomiseAction(this@TalmeNoFragment, value))
                    // Voucher and DordaVan flows both observe validationErrors, but they react
                    // through different handlers: rejected here, failed below.
                    viewModel.validationErrors.observe(viewLifecycleOwner, Observer(DealVoucherRejectedHandler(this@TalmeNoFragment)))
                } else if (value is CartItemCustomise) {
                    // Set in onViewCreated, after loading has already started in onCreate.
                    viewModel.customiseDealOptions = value.customiseDealOptionParam
                    binding.vAddItemToCart.setOnClickListener(CartItemCustomiseAction(this@TalmeNoFragment, value))
                } else if (value is DordaVanCustomise) {
                    binding.vAddItemToCart.setOnClickListener(DordaVanCustomiseAction(this@TalmeNoFragment, value))
                    viewModel.validationErrors.observe(viewLifecycleOwner, Observer(DealVoucherFailedHandler(this@TalmeNoFragment)))
                } else if (value is LastOrderCustomise) {
                    viewModel.customiseDealOptions = value.customiseDealOptionParam
                    // For a last order, the button clears the deal through DealClearHandler
                    // instead of running a subtype-specific action.
                    binding.vAddItemToCart.setOnClickListener(DealClearHandler(this@TalmeNoFragment))
                }
            }

            // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed. A recreated view adds fresh observers without stacking duplicates.
            viewModel.caltaDexItemState.observe(viewLifecycleOwner, Observer(DealHeaderUpdateHandler(this@TalmeNoFragment)))
            viewModel.basePriceState.observe(viewLifecycleOwner, Observer(DealTotalPriceTextHandler(this@TalmeNoFragment)))
            viewModel.dealItemsState.observe(viewLifecycleOwner, Observer(DealAdapterItemHandler(this@TalmeNoFragment)))
            viewModel.selectedItemState.observe(viewLifecycleOwner, Observer(DealOptionQuantityHandler(this@TalmeNoFragment)))
            viewModel.allItemsSelectedState.observe(viewLifecycleOwner, Observer(DealTotalPriceEnabledHandler(this@TalmeNoFragment)))
            // Add to Cart
            viewModel.addToCartResult.observe(viewLifecycleOwner, Observer(DealCartNavigationHandler(this@TalmeNoFragment)))
            viewModel.updateCartResult.observe(viewLifecycleOwner, Observer(DealCartUpdateHandler(this@TalmeNoFragment)))
            // The three cart results each have their own handler: navigate after adding, update an
            // existing cart entry, or dismiss after redeeming.
            viewModel.redeemResult.observe(viewLifecycleOwner, Observer(DealCartDismissHandler(this@TalmeNoFragment)))

            // isProcessingState drives the visibility handler and isLoadingState drives the
            // shimmer, so cart work and the first load show different progress views.
            viewModel.isProcessingState.observe(viewLifecycleOwner, Observer(DealLoadingVisibilityHandler(this@TalmeNoFragment)))
            viewModel.isLoadingState.observe(viewLifecycleOwner, Observer(DealLoadingShimmerHandler(this@TalmeNoFragment)))

            viewModel.pendingOptionState.observe(viewLifecycleOwner, Observer(TalmeNoToppingAddHandler(this@TalmeNoFragment)))

            // Receives the DealCustomise posted by a long click on an option with a pizza variant.
            viewModel.pendingSelectionState.observe(viewLifecycleOwner, Observer(TalmeNoToppingChangeHandler(this@TalmeNoFragment)))
        }
    }

    override fun presenter(): NoticePresenter {
        // A new ErrorNoticePresenter is created on each call.
        return ErrorNoticePresenter()
    }

    override fun ownerList(): NoticePresenter.OwnerList {
        // Names the view model as the owner whose notices this presenter shows.
        return NoticePresenter.OwnerList(viewModel)
    }

    companion object
}
