/*
 * Declares a Cart-typed use case whose Params carry separate lists of cart items to add and to
 * remove.
 */
package cart.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CartItem

interface UpdateCartItemsUseCase : UseCase<Cart, UpdateCartItemsUseCase.Params> {

    data class Params(
        val addCartItems: List<CartItem>,
        val removeCartItems: List<CartItem>
    )
}
