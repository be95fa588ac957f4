/*
 * A no-argument callback that opens the cart through the menu fragment's controller.
 */
package app.menu4

import com.talnenor.universal.feature.menu.MenuFragment

class ClearCartAction(private val fragment: MenuFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.controller.openCart()
    }
}
