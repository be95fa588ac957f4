/*
 * Each call shows the given formatted total in the fragment's tvTotal view through
 * setCustomTextOrGone.
 */
package app.pizza.options

import app.support.setCustomTextOrGone
import com.talnenor.universal.feature.menu.topping.CustomiseToppingFragment

class TotalPriceBinder(private val fragment: CustomiseToppingFragment) :
    Function1<String, Unit> {
    override fun invoke(formattedTotal: String) {
        fragment.binding.tvTotal.setCustomTextOrGone(formattedTotal)
    }
}
