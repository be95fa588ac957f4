/*
 * Applies a voucher code to the cart each time the cart repository's getDispatcher flow emits, and
 * yields the resulting cart result.
 */
package reactor

import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import usecase2.AddDiscountUseCase

internal class AddDiscountUseCaseImpl(
    private val cartRepository: ReactorCartRepository,
    override val dispatcherProvider: ProviderHolder
) : AddDiscountUseCase {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(params: AddDiscountUseCase.Params): Flow<Result<Cart>> {
        // flatMapLatest ignores the emitted value and cancels any unfinished applyVoucher flow
        // when a newer emission arrives.
        return cartRepository.getDispatcher().flatMapLatest {
            cartRepository.applyVoucher(params.code)
        }
    }
}
