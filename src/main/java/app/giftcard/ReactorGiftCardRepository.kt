/*
 * Contract for looking up a gift card by number, PIN and a test-store flag.
 */
package app.giftcard

import com.talnenor.universal.domain.model.GiftCard
import kotlinx.coroutines.flow.Flow

interface ReactorGiftCardRepository {
    fun fetchGiftCard(
        cardNumber: String,
        cardPin: String,
        isTest: Boolean
    ): Flow<Result<GiftCard>>
}
