/*
 * Connects the cart repository to the CartPaymentUseCase contract. createFlow passes the params'
 * paymentId straight to removeVoucher and returns that repository flow of cart results unchanged.
 * getCoroutineContext hands back the injected dispatcherProvider.
 */
package checkout2

import app.payment.usecase.CartPaymentUseCase
import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.flow.Flow

class GetCartUseCase(
    override val dispatcherProvider: ProviderHolder,
    private val reactorCartRepository: ReactorCartRepository,
) : CartPaymentUseCase {

    /**
     * Calls removeVoucher with the payment id, which sets the cart's payment method.
     */
    override fun createFlow(params: CartPaymentUseCase.Params): Flow<Result<Cart>> =
        reactorCartRepository.removeVoucher(params.paymentId)

    override fun getCoroutineContext(): ProviderHolder =
        dispatcherProvider

}
