/*
 * Caches the given cart summary by writing it to the repository's cartSummaryStorage; nothing is
 * returned or emitted.
 */
package app.cart

import com.talnenor.universal.data.reactor.dto.CartSummaryDto

class AddLoyaltyPointSuspend(
    private val repository: ReactorCartRepositoryImpl
) {

    suspend operator fun invoke(cartSummary: CartSummaryDto) {
        repository.cartSummaryStorage.setCartSummary(cartSummary)
    }
}
