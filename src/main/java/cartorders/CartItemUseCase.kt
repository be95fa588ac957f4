/*
 * Declares a use case typed on Cart and on a Params wrapper that holds exactly one cart item.
 */
package cartorders

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CartItem

interface CartItemUseCase : UseCase<Cart, CartItemUseCase.Params> {

    data class Params(val cartItem: CartItem)
}
