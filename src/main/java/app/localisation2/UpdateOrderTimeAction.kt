package app.localisation2

import app.localisation.query.OrderTimeUpdateQuery

/**
 * The order time comes from params fixed at construction, so every call sends the same update.
 */
class UpdateOrderTimeAction(
    private val useCase: ReactorUpdateOrderTimeUseCase,
    private val params: OrderTimeUpdateQuery.OrderTimeParams
) {
    /**
     * Updates the order time; the incoming result is ignored.
     */
    suspend operator fun invoke(result: Result<*>) =
        useCase.cartRepository.updateOrderTime(params.orderTime)
}
