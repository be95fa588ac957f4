package cartorders

import app.usecase.UseCase
import com.talnenor.universal.domain.model.CartItem

/**
 * Declares a use case typed on Unit and a list of cart items, adding no members.
 */
interface GetCartItems : UseCase<Unit, List<CartItem>>
