/*
 * Declares text rendering for toppings: one topping against a nullable selection, and a whole
 * selection as either a CharSequence or a plain String.
 */
package topping

import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected

interface ToppingDescriber {


    fun describeTopping(topping: PizzaOption.ToppingOption, selected: ToppingOptionsSelected?): CharSequence
    fun describeSelection(selected: ToppingOptionsSelected?): CharSequence
    fun describeSelectionText(selected: ToppingOptionsSelected?): String

}
