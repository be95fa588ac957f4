/*
 * Opens the cheese topping sheet under the tag "SelectToppingDialog" and lets
 * CheeseOptionsSheetFactory build it from the option and string pair; the sauce launcher uses the
 * same tag.
 */
package app.ui.stores

import app.support.showFragmentDialog
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment

class CheeseDialogLauncher(private val fragment: PizzaDetailFragment) : (Pair<PizzaOption?, String?>) -> Unit {
    override fun invoke(options: Pair<PizzaOption?, String?>) {
        fragment.showFragmentDialog("SelectToppingDialog", CheeseOptionsSheetFactory(fragment, options))
    }
}
