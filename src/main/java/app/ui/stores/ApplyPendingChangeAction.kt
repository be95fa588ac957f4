/*
 * Applies the detail view model's pending selection when run: a CrustSelected goes to selectCrust
 * and a SizeSelected to selectSize, both with true, and with nothing pending it does nothing.
 * ConfirmCrustChangeDialog runs it from its primary button.
 */
package app.ui.stores

import app.caltadex.CrustSelected
import app.caltadex.SizeSelected
import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment

class ApplyPendingChangeAction(private val fragment: PizzaDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.detailViewModel.let { detailVm ->
            detailVm.pendingSelection?.let { selection ->
                when (selection) {
                    is CrustSelected -> detailVm.selectCrust(selection.crust, true)
                    is SizeSelected -> detailVm.selectSize(selection.size, true)
                }
            }
        }
    }
}
