/*
 * Finishes customisation by first sending the chosen CustomiseToppingParam as a fragment result
 * and then navigating up from the fragment.
 */
package app.pizza.options

import app.common.BundleFactory
import app.support.FragmentResultSender
import com.talnenor.universal.feature.menu.topping.CustomiseToppingFragment
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam

class ToppingParamNavigator(private val fragment: CustomiseToppingFragment) :
    Function1<CustomiseToppingParam, Unit> {
    override fun invoke(param: CustomiseToppingParam) {
        FragmentResultSender.send(fragment, param)
        BundleFactory.navigator(fragment).navigateUp()
    }
}
