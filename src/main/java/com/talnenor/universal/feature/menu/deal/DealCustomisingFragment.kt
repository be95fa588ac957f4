/*
 * Shows a deal's customisable options in a two-column grid and wires that list to the deal view
 * model. onCreate reads the deal id and index from the arguments and starts loading the deal
 * detail. onViewCreated then sets up the toolbar and the adapter with its click handlers, and
 * observes the view model. That way products, dip picks, price updates and size-crust requests
 * each reach a handler. Every handler is built with this fragment, so each one works through the
 * fragment's viewModel and adapter.
 */
package com.talnenor.universal.feature.menu.deal

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewHolderListAdapter
import app.deal.AdapterSubmitHandler
import app.deal.CustomiseOptionCallbacks
import app.deal.CustomisingOptionSelectHandler
import app.deal.CustomisingOptionUpdateHandler
import app.deal.DealOptionClickHandler
import app.deal.DealOptionSelectHandler
import app.deal.DealSpanSizeLookup
import app.deal.DealsChangedHandler
import app.deal.MenuViewHolderCreator
import app.deal.SizeCrustSelectHandler
import app.deal.SizeCrustSheetOpenHandler
import app.caltadex.DealItemListCallback
import app.caltadex.DealOptionViewModel
import app.helpers.ValueHelpers as AppHelpers
import app.product.topping.MenuAdapter
import app.support.fragmentViewBinding
import app.ui.model.MenuItem3 as MenuItemUiModel
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentCustomisingBinding
import menu.GetMenuItemUseCase
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.TitleToolbarState as ToolbarState
import ui.base.BaseFragment

class DealCustomisingFragment: BaseFragment(R.layout.fragment_customising) {

    private val binding by fragmentViewBinding(FragmentCustomisingBinding::bind)

    /**
     * Resolved from Koin only on first access, and the synchronized mode makes concurrent first
     * reads share one result.
     */
    val lazyService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CustomiseOptionCallbacks>()
    }

    /**
     * Koin's viewModel delegate scopes this to the fragment, so it outlives configuration changes.
     */
    val viewModel: DealOptionViewModel by viewModel()

    /**
     * Stays null when the arguments lack a fragment:params entry, and then nothing is loaded.
     */
    private var params: DealCustomisingFragmentParam? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = arguments?.getParcelable("fragment:params")
        val dealViewModel = viewModel
        val dealId = params?.dealId
        val index = params?.index
        // The deal is only loaded when both the deal id and the index were passed
        if (dealId != null) {
            dealViewModel.selectedDealId = dealId
            if (index != null) {
                dealViewModel.selectedIndex = index
                // The loading flag is raised before the detail request is launched, and the result
                // goes to DealItemListCallback.
                dealViewModel.loadingState.value = true
                dealViewModel.getDealDetailUseCase.execute(
                    AppHelpers.scope(dealViewModel),
                    GetMenuItemUseCase.Params(dealId),
                    DealItemListCallback(dealViewModel)
                )
            }
        }
    }

    /**
     * Assigned in onViewCreated, so any read before the view exists throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: ViewHolderListAdapter<MenuItemUiModel, out MenuAdapter.BaseViewHolder<MenuItemUiModel>>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            toolbar.applyState(ToolbarState::class) {
                title = getString(R.string.menu_customising)
                onNavigate = NavigateBackAction(this@DealCustomisingFragment)
            }
        }
        adapter = ViewHolderListAdapter(
            MenuViewHolderCreator(
                MenuAdapter(
                    onItemClick = DealOptionSelectHandler(this@DealCustomisingFragment),
                    onVegetarianToggle = DealsChangedHandler(this@DealCustomisingFragment),
                    onItemAction = DealOptionClickHandler(this@DealCustomisingFragment),
                    onItemSecondaryAction = SizeCrustSelectHandler(this@DealCustomisingFragment)
                )
            )
        )
        binding.rcMenu.adapter = adapter
        // PREVENT_WHEN_EMPTY holds back the restored scroll position until the adapter has items,
        // so a list that fills later does not restore against an empty list.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Each row has two spans, and DealSpanSizeLookup sets each position's width: size 2 fills
        // a row, size 1 shares it.
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = DealSpanSizeLookup(this@DealCustomisingFragment)
        binding.rcMenu.layoutManager = gridLayoutManager

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // duplicate observers when the view is recreated.
        viewModel.productsLiveData.observe(viewLifecycleOwner, AdapterSubmitHandler(this@DealCustomisingFragment))
        viewModel.dipSelectedEvent.observe(viewLifecycleOwner, CustomisingOptionSelectHandler(this@DealCustomisingFragment))
        viewModel.priceEvent.observe(viewLifecycleOwner, CustomisingOptionUpdateHandler(this@DealCustomisingFragment))
        viewModel.sizeCrustEvent.observe(viewLifecycleOwner, SizeCrustSheetOpenHandler(this@DealCustomisingFragment))
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}
