/*
 * Declares the contract for turning a parent PizzaOption, a list of options or the list rows into
 * a ToppingOptionsSelected, and for finding sauce and cheese labels among list rows.
 */
package topping

import app.ui.model.ListItemUi
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.PizzaOption.CheeseOption
import com.talnenor.universal.domain.model.PizzaOption.SauceOption
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam

interface ToppingOptionsMapper {
    fun getSelectedOptions(
        parentOption: PizzaOption?,
        param: CustomiseToppingParam
    ): ToppingOptionsSelected?
    fun getSelectedOptionsFromList(
        options: List<PizzaOption>,
        param: CustomiseToppingParam
    ): ToppingOptionsSelected
    /**
     * Both label lookups take a nullable option and may return null.
     */
    fun getSauceLabel(sauce: SauceOption?, items: List<ListItemUi>): String?
    fun getCheeseLabel(cheese: CheeseOption?, items: List<ListItemUi>): String?
    fun getSelectedOptionsForGroup(
        parentOption: PizzaOption?,
        items: List<ListItemUi>
    ): ToppingOptionsSelected?
}
