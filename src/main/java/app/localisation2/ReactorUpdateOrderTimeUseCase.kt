/*
 * Implements OrderTimeUpdateQuery by mapping each emission of the cart repository's dispatcher
 * flow through an UpdateOrderTimeAction built from this use case and the params. Each mapped
 * emission is then replaced by the localisation repository's order-time check flow.
 */
package app.localisation2

import app.localisation.query.OrderTimeUpdateQuery
import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map

class ReactorUpdateOrderTimeUseCase(
    private val reactorLocalisationRepository: LocalisationRepository,
    val cartRepository: ReactorCartRepository,
    override val dispatcherProvider: ProviderHolder
): OrderTimeUpdateQuery {
    override fun createFlow(params: OrderTimeUpdateQuery.Params): Flow<Result<Boolean>> {
        // flatMapConcat runs one checkOrderTime flow per dispatcher emission, finishing each
        // before the next starts; the mapped value itself is not used by the lambda.
        return cartRepository.getDispatcher().map(UpdateOrderTimeAction(this, params)).flatMapConcat {
            reactorLocalisationRepository.checkOrderTime(params.orderTime)
        }
    }
}
