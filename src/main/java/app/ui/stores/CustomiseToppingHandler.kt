/*
 * Forwards a topping customisation parameter unchanged to the fragment's detail view model through
 * applyToppingParam.
 */
package app.ui.stores

import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam

class CustomiseToppingHandler(private val fragment: PizzaDetailFragment) : (CustomiseToppingParam) -> Unit {
    override fun invoke(param: CustomiseToppingParam) {
        fragment.detailViewModel.applyToppingParam(param)
    }
}
