/*
 * Declares a use case that yields a Cart from a redeemable id, a selected menu item and a point
 * count.
 */
package app.cart.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.menu.MenuItemSelect

interface CartUseCase : UseCase<Cart, CartUseCase.Params> {

    data class Params(
        val redeemableId: String,
        val menuItemSelect: MenuItemSelect,
        val points: Int,
    )
}
