/*
 * Runs the screen for adding and removing toppings. onCreate reads the screen parameters and asks
 * the view model to load the product, and onViewCreated then sets up the toolbar, the list and the
 * save button and observes the view model's streams. Taps on list items go to the view model as
 * add, remove, sauce-offer or cheese-offer calls. The observers push lists, summary, price,
 * navigation and dialog offers back into the view.
 */
package com.talnenor.universal.feature.menu.topping

import app.adapter.ViewHolderListAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseFragment
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentCustomiseToppingBinding
import app.product.topping.ToppingAdapter2
import app.pizza.options.CheeseDialogLauncher
import app.pizza.options.SauceDialogLauncher
import app.pizza.options.ToppingListSubmitter
import app.pizza.options.ToppingParamNavigator
import app.pizza.options.ToppingSummaryBinder
import app.pizza.options.TotalPriceBinder
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.TitleToolbarState as ToolbarState
import topping.CustomiseToppingViewModel
import app.support.fragmentViewBinding as viewBinding

class CustomiseToppingFragment : BaseFragment(R.layout.fragment_customise_topping) {
    private var param: CustomiseToppingFragmentParam? = null
    val binding: FragmentCustomiseToppingBinding by viewBinding(FragmentCustomiseToppingBinding::bind)
    val viewModel: CustomiseToppingViewModel by viewModel()
    /**
     * The adapter is built when the fragment is constructed, but its lambdas reach the lazily
     * created viewModel only when a row is tapped.
     */
    val adapter = ViewHolderListAdapter(
        ToppingAdapter2(
            { viewModel.removeTopping(it) },
            { viewModel.addTopping(it) },
            { viewModel.publishSauceOffer() },
            { viewModel.publishCheeseOffer() }
        )::create
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen parameters are passed in the arguments under this key.
        param = arguments?.getParcelable<CustomiseToppingFragmentParam>("fragment:params")
        // If the arguments lack the key, param stays null and every id passed here is null.
        viewModel.loadProduct(param?.menuId, param?.dealId, param?.sizeId, param?.crustId, param?.customiseToppingParam, param?.groupIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyState(ToolbarState::class) {
            title = getString(R.string.menu_add_or_remove_topping)
            onNavigate = NavigateUpAction(this@CustomiseToppingFragment)
        }

        with(binding.rvTopping) {
            itemAnimator = null
            adapter = this@CustomiseToppingFragment.adapter
            layoutManager = LinearLayoutManager(this@CustomiseToppingFragment.context, LinearLayoutManager.VERTICAL, false)
        }

        with(binding.btSaveTopping) {
            setOnClickListener {
                val result = viewModel.validateTopping()
                // The save result goes back under TO_EDIT_CART_REQUEST_KEY. param must have been
                // set in onCreate, because the !! throws otherwise, but groupIndex itself may be
                // null.
                popBackWithResult(TO_EDIT_CART_REQUEST_KEY) {
                    putParcelable(
                        CustomiseToppingResultParam.BUNDLE_KEY,
                        CustomiseToppingResultParam(
                            param!!.groupIndex,
                            result
                        )
                    )
                }
            }
        }

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not added twice when the view is recreated.
        viewModel.leftToppings.observe(viewLifecycleOwner, ToppingListSubmitter(this))
        viewModel.toppingSummary.observe(viewLifecycleOwner, ToppingSummaryBinder(this))
        viewModel.toppingDescription.observe(
            viewLifecycleOwner,
            TotalPriceBinder(this)
        )
        viewModel.customiseParam.observe(viewLifecycleOwner, ToppingParamNavigator(this))
        viewModel.cheeseOffer.observe(viewLifecycleOwner, CheeseDialogLauncher(this))
        viewModel.sauceOffer.observe(viewLifecycleOwner, SauceDialogLauncher(this))
    }
}
