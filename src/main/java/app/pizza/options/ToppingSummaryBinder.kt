/*
 * Each call shows the given toppings summary in the fragment's tvCustomiseToppings view through
 * setCustomTextOrGone.
 */
package app.pizza.options

import app.support.setCustomTextOrGone
import com.talnenor.universal.feature.menu.topping.CustomiseToppingFragment

class ToppingSummaryBinder(private val fragment: CustomiseToppingFragment) :
    Function1<CharSequence, Unit> {
    override fun invoke(summary: CharSequence) {
        fragment.binding.tvCustomiseToppings.setCustomTextOrGone(summary)
    }
}
