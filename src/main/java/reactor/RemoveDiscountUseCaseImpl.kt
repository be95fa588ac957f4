/*
 * Removes a discount from the cart by its id. The id is passed straight to the cart repository's
 * removeDeal, and that cart flow is returned unchanged.
 */
package reactor

import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.flow.Flow
import usecase2.RemoveDiscountUseCase

internal class RemoveDiscountUseCaseImpl(
    private val cartRepository: ReactorCartRepository,
    override val dispatcherProvider: ProviderHolder
) : RemoveDiscountUseCase {
    override fun createFlow(params: RemoveDiscountUseCase.Params): Flow<Result<Cart>> {
        return cartRepository.removeDeal(params.discountId)
    }
}
