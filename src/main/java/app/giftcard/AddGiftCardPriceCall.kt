/*
 * Second stage of the add-gift-card chain, which takes the fetched gift card and applies its
 * balance to the cart as a discount using the same PIN and number.
 */
package app.giftcard

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.GiftCard
import com.talnenor.universal.domain.reactor.giftcard.GiftCardNotFound
import giftcard3.GiftCardUseCase
import kotlinx.coroutines.flow.Flow

class AddGiftCardPriceCall(private val useCase: AddGiftCardUseCase, private val params: GiftCardUseCase.Params): suspend (Result<GiftCard>) -> Flow<Result<Cart>> {
    override suspend fun invoke(result: Result<GiftCard>): Flow<Result<Cart>> = run {
        // A failed or empty lookup result throws GiftCardNotFound, which aborts the chained flow.
        val balance = result.getOrNull()?.balance ?: throw GiftCardNotFound()
        useCase.cartRepository.applyDiscount(balance, params.cardPin, params.cardNumber)
    }
}
