package app.ui.stores

import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment

/**
 * Reads defaultToppingAdapter on each call; null entries are submitted unchanged.
 */
class SizeListSubmitter(private val fragment: PizzaDetailFragment) : (List<Any?>) -> Unit {
    override fun invoke(options: List<Any?>) {
        fragment.defaultToppingAdapter.submitList(options)
    }
}
