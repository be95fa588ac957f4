/*
 * Stores a new cart summary after clearing the selected payment method on the current checkout.
 * When there is no checkout, only the summary is stored.
 */
package app.cart

import com.talnenor.universal.data.reactor.dto.CartSummaryDto

class InitCartAndCacheSuspend(
    private val repository: ReactorCartRepositoryImpl
) {

    suspend operator fun invoke(cartSummary: CartSummaryDto) {
        repository.checkoutManager.get()?.run {
            paymentMethodSelected = null
            repository.checkoutManager.setCheckout(this)
        }
        repository.cartSummaryStorage.setCartSummary(cartSummary)
    }
}
