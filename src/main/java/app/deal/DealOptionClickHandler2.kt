/*
 * On a deal option click, starts customisation of the clicked item with an empty
 * CustomiseToppingParam, then navigates up from the current destination.
 */
package app.deal

import androidx.navigation.fragment.findNavController
import app.support.DealNavigation
import app.ui.model.MenuItem3.MenuItemUi
import com.talnenor.universal.feature.menu.deal.DealCustomisingFragment
import com.talnenor.universal.presentation.fragmentparam.CustomiseDealOptionParam
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam

class DealOptionClickHandler2(val receiver: DealCustomisingFragment) : (MenuItemUi) -> Unit {
    override operator fun invoke(it: MenuItemUi) {
        with(receiver) {
            // Uses the chosen size/crust id when there is one. If sizeCrust is null, it falls back
            // to the item's own id.
            val sizeCrustId = it.sizeCrust?.id ?: it.id
            DealNavigation.navigateToCustomise(
                this, CustomiseDealOptionParam(productId
                = sizeCrustId, customiseToppingParam = CustomiseToppingParam())
            )
            findNavController().navigateUp()
        }
    }
}
