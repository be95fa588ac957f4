/*
 * Opens the cheese picker: when called with the current cheese option and its selected value, it
 * passes showFragmentDialog a CheeseDialogProvider that builds the dialog.
 */
package app.pizza.options

import app.support.showFragmentDialog
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.feature.menu.topping.CustomiseToppingFragment

class CheeseDialogLauncher(private val fragment: CustomiseToppingFragment) :
    Function1<Pair<PizzaOption?, String?>, Unit> {

    override fun invoke(selected: Pair<PizzaOption?, String?>) {
        showFragmentDialog(
            fragment,
            "SelectToppingDialog",
            CheeseDialogProvider(fragment, selected)
        )
    }
}
