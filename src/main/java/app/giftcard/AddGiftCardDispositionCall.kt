/*
 * Suspending step that turns a cart result into a gift card lookup flow, using the card number and
 * PIN from the params.
 */
package app.giftcard

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.GiftCard
import giftcard3.GiftCardUseCase
import kotlinx.coroutines.flow.Flow

class AddGiftCardDispositionCall(private val useCase: AddGiftCardUseCase, private val params: GiftCardUseCase.Params): suspend (Result<Cart>) -> Flow<Result<GiftCard>> {
    /**
     * The cart result is never read, and a missing timing or store counts as non-test.
     */
    override suspend fun invoke(result: Result<Cart>): Flow<Result<GiftCard>> =
        useCase.reactorGiftCardRepository.fetchGiftCard(params.cardNumber, params.cardPin, useCase.dispositionManager.get()?.store?.test == true)
}
