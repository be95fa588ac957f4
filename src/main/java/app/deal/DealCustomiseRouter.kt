/*
 * Turns the deal-customisation callbacks into navigation actions from this fragment. Each callback
 * builds a product-detail or deal-customising parameter object, converts it to a Bundle through
 * FragmentParams and hands it to navigateIfDestinationExists. The arguments and nav options are
 * passed as lambdas rather than as built values. The four product-detail routes use
 * buildTopNavOptions, while the quantity change reopens the deal-customising screen with
 * buildNavOptions. The callbacks differ mainly in which detail action they target, whether the
 * parameter is DealCustomise or DealCustomiseUpdate with a CustomiseToppingParam, and whether a
 * variant id is supplied.
 */
package app.deal

import ui.base.BaseFragment
import app.support.buildNavOptions
import app.support.buildTopNavOptions
import app.support.navigateIfDestinationExists
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.feature.menu.deal.DealCustomisingFragmentParam
import com.talnenor.universal.feature.menu.product.ProductDetailFragmentParam
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam

class DealCustomiseRouter : BaseFragment(), CustomiseOptionCallbacks {
    /**
     * Opens the pizza detail screen in update mode, passing productId as both menuId and
     * variantId.
     */
    override fun addCustomisedTopping(
        dealId: String,
        productId: String,
        belongsToGroupIndex: Int,
        customiseToppingParam: CustomiseToppingParam
    ) {
        // Targets the pizza detail action. updateCustomisedTopping builds the same
        // DealCustomiseUpdate payload, but for the non-pizza action and with variantId left null.
        navigateIfDestinationExists(navController(),
            R.id.action_to_pizzaDetailFragment,
            argumentsProvider = {
                FragmentParams.toBundle(
                    ProductDetailFragmentParam.DealCustomiseUpdate(
                        groupIndex = belongsToGroupIndex,
                        dealId = dealId,
                        menuId = productId,
                        variantId = productId,
                        customiseToppingParam = customiseToppingParam
                    )
                )
            },
            navOptionsProvider = { buildTopNavOptions() }
        )
    }

    /**
     * Starts a fresh selection for the group index. The non-pizza detail action receives a
     * DealCustomise payload with no variant and no topping parameter.
     */
    override fun selectOption(dealId: String, productId: String, index: Int) {
        navigateIfDestinationExists(navController(),
            R.id.action_to_nonPizzaDetailFragment,
            argumentsProvider = {
                FragmentParams.toBundle(
                    ProductDetailFragmentParam.DealCustomise(
                        groupIndex = index,
                        dealId = dealId,
                        menuId = productId,
                        variantId = null)
                )
            },
            navOptionsProvider = { buildTopNavOptions() }
        )
    }

    /**
     * Carries the same update payload as addCustomisedTopping, but goes to the non-pizza detail
     * action and leaves variantId null instead of reusing productId.
     */
    override fun updateCustomisedTopping(
        dealId: String,
        productId: String,
        belongsToGroupIndex: Int,
        customiseToppingParam: CustomiseToppingParam
    ) {
        navigateIfDestinationExists(navController(),
            R.id.action_to_nonPizzaDetailFragment,
            argumentsProvider = {
                FragmentParams.toBundle(
                    ProductDetailFragmentParam.DealCustomiseUpdate(
                        groupIndex = belongsToGroupIndex,
                        dealId = dealId,
                        menuId = productId,
                        variantId = null,
                        customiseToppingParam = customiseToppingParam
                    )
                )
            },
            navOptionsProvider = { buildTopNavOptions() }
        )
    }

    /**
     * Works like selectOption but targets the pizza detail action. The DealCustomise payload is
     * built the same way, so only the destination differs.
     */
    override fun selectDealOption(dealId: String, productId: String, index: Int) {
        navigateIfDestinationExists(navController(),
            R.id.action_to_pizzaDetailFragment,
            argumentsProvider = {
                FragmentParams.toBundle(
                    ProductDetailFragmentParam.DealCustomise(
                        groupIndex = index,
                        dealId = dealId,
                        menuId = productId,
                        variantId = null
                    )
                )
            },
            navOptionsProvider = { buildTopNavOptions() }
        )
    }


    /**
     * Returns to the deal-customising screen for the given deal and group index. No product is
     * carried, and it uses buildNavOptions rather than the top-level options of the detail routes.
     */
    override fun changeOptionQuantity(dealId: String, index: Int) {
        navigateIfDestinationExists(navController(),
            R.id.action_to_dealCustomisingFragment,
            argumentsProvider = { FragmentParams.toBundle(DealCustomisingFragmentParam(dealId, index)) },
            navOptionsProvider = { buildNavOptions() }
        )
    }

}
