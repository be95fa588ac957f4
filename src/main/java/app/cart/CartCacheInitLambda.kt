/*
 * Chooses the cart to cache: with loyalty enabled, the repository's loyalty-point flow replaces
 * the given cart; otherwise the cart is emitted unchanged.
 */
package app.cart

import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class CartCacheInitLambda(
    private val repository: ReactorCartRepositoryImpl
) {
    suspend operator fun invoke(cart: Cart): Flow<Cart> = if (repository.isLoyaltyEnabled()) {
        repository.getLoyaltyPointAndAddToCart()
    } else flowOf(cart)
}
