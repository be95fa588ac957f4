/*
 * Declares a Cart-typed use case whose Params carry one cart item customization.
 */
package cart.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.menu.CartItemCustomize

interface CustomizeCartItemUseCase : UseCase<Cart, CustomizeCartItemUseCase.Params> {

    data class Params(
        val cartItemCustomize: CartItemCustomize
    )
}
