/*
 * Contract for an object that keeps a sauce and cheese choice plus the chosen topping ids, and
 * exposes the list rows built from them.
 */
package topping

import app.ui.model.ListItemUi
import com.talnenor.universal.domain.model.PizzaOption.CheeseOption
import com.talnenor.universal.domain.model.PizzaOption.SauceOption
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam

interface ToppingSelector {
    val toppingItems: List<ListItemUi>
    fun setSelection(sauceOption: SauceOption?, cheeseOption: CheeseOption?, param: CustomiseToppingParam?)
    fun setSauceToppingId(sauceToppingId: String)
    fun setCheeseToppingId(cheeseToppingId: String)
}
