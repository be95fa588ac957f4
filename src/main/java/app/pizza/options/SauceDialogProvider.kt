/*
 * Builds the sauce SelectToppingFragment from the pair's option offers and selected value. Its
 * confirm callback goes to SauceToppingHandler (selectSauce) and its select callback to
 * SauceToppingRemover (removeSauce), both on the fragment's view model.
 */
package app.pizza.options

import app.helpers.toLazyIterable
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.feature.menu.topping.CustomiseToppingFragment
import dialogs.SelectToppingFragment

class SauceDialogProvider(
    private val fragment: CustomiseToppingFragment,
    private val selectedOption: Pair<PizzaOption?, String?>
) :
    Function0<SelectToppingFragment> {

    /**
     * Offers are null when either the option or its optionOffers is null; the pair's second value
     * and the "sauce" key are passed through unchanged.
     */
    override fun invoke(): SelectToppingFragment = SelectToppingFragment
        .newInstance(
            fragment.getString(R.string.menu_topping_sauce),
            selectedOption.first?.optionOffers?.let { list -> list.toLazyIterable() },
            selectedOption.second, "sauce"
        ).apply {
            onConfirm = SauceToppingHandler(fragment)
            onSelect = SauceToppingRemover(fragment)
        }

}
