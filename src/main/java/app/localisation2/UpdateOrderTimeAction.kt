/*
 * Callable suspend action that, when the params hold an order time, awaits the first value of the
 * cart repository's availability check for it and discards it.
 */
package app.localisation2

import app.localisation.query.OrderTimeUpdateQuery
import kotlinx.coroutines.flow.first

class UpdateOrderTimeAction(
    private val useCase: ReactorUpdateOrderTimeUseCase,
    private val params: OrderTimeUpdateQuery.Params
) : suspend (Result<*>) -> Unit {
    /**
     * Updates the order time; the incoming result is ignored.
     */
    override suspend operator fun invoke(result: Result<*>) {
        params.orderTime?.let { useCase.cartRepository.isOrderTimeAvailable(it).first() }
    }
}
