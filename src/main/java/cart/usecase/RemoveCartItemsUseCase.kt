/*
 * Declares a Cart-typed use case whose Params carry the list of cart items to remove.
 */
package cart.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CartItem

interface RemoveCartItemsUseCase : UseCase<Cart, RemoveCartItemsUseCase.Params> {

    data class Params(
        val cartItems: List<CartItem>
    )
}
