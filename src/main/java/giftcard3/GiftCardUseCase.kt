/*
 * Declares a UseCase yielding a GiftCard, whose Params carry a card number and a card PIN.
 */
package giftcard3

import app.usecase.UseCase
import com.talnenor.universal.domain.model.GiftCard

public interface GiftCardUseCase : UseCase<GiftCard, GiftCardUseCase.Params> {
	public data class Params(val cardNumber: String, val cardPin: String)
}
