/*
 * Passes each cart bottom count mode it receives to the fragment's basket view, which updates
 * itself for that mode.
 */
package app.menu4

import com.talnenor.universal.domain.model.menu.CartBottomCountMode
import com.talnenor.universal.feature.menu.MenuFragment

class CartCountModeHandler(private val fragment: MenuFragment) : (CartBottomCountMode) -> Unit {
    override fun invoke(cartCountMode: CartBottomCountMode) {
        fragment.binding.viewBasket.updateForMode(cartCountMode)
    }
}
