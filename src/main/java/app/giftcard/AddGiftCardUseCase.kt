/*
 * Builds the add-gift-card flow. Each cart from the repository's dispatcher flow starts a gift
 * card lookup, and each lookup applies a cart discount. GiftCardFlow then maps the resulting carts
 * back to their gift card. flatMapConcat collects each inner flow fully, in order, before starting
 * the next.
 */
package app.giftcard

import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import app.store.OrderTimingStore
import com.talnenor.universal.domain.model.GiftCard
import giftcard3.GiftCardUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

class AddGiftCardUseCase(
    override val dispatcherProvider: ProviderHolder,
    val cartRepository: ReactorCartRepository,
    val reactorGiftCardRepository: ReactorGiftCardRepository,
    val dispositionManager: OrderTimingStore): GiftCardUseCase {

    override fun createFlow(params: GiftCardUseCase.Params): Flow<Result<GiftCard>> =
        GiftCardFlow(cartRepository.getDispatcher()
            .flatMapConcat(AddGiftCardDispositionCall(this, params))
            .flatMapConcat(AddGiftCardPriceCall(this, params)))
}
