/*
 * Redeems a reward by adding the redeemable item to the cart with its points and menu selection,
 * waiting for the repository's dispatcher flow.
 */
package app.dordavan

import app.cart.usecase.CartUseCase
import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

class RedeemHutRewardsUseCase(private val reactorCartRepository: ReactorCartRepository, override val dispatcherProvider: ProviderHolder) : CartUseCase {
    /**
     * The add runs once per dispatcher emission, each finishing before the next starts, so several
     * emissions mean several adds.
     */
    override fun createFlow(params: CartUseCase.Params): Flow<Result<Cart>> = reactorCartRepository.getDispatcher().flatMapConcat {
        reactorCartRepository.addItemWithQuantity(params.redeemableId, params.points, params.menuItemSelect)
    }

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}
