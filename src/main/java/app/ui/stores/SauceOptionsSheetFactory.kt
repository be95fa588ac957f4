/*
 * Builds the sauce SelectToppingFragment from a string resource title, the option's offers as a
 * lazy iterable, the pair's second value and the key "sauce". The offers are null when either the
 * option or its offers are null. Confirm is wired to SauceAddHandler and select to
 * SauceRemoveHandler, both calling back into the same fragment.
 */
package app.ui.stores

import app.helpers.toLazyIterable
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment
import dialogs.SelectToppingFragment

class SauceOptionsSheetFactory(
    private val fragment: PizzaDetailFragment,
    private val options: Pair<PizzaOption?, String?>
) : () -> SelectToppingFragment {
    override fun invoke(): SelectToppingFragment =
        SelectToppingFragment.factory.newInstance(
            fragment.getString(R.string.menu_topping_sauce),
            options.first?.optionOffers?.toLazyIterable(),
            options.second,
            "sauce"
        ).apply {
            onConfirm = SauceAddHandler(fragment)
            onSelect = SauceRemoveHandler(fragment)
        }
}
