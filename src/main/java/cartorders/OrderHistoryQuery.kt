/*
 * Declares an order history use case whose Params limit defaults to 1 when no limit is given.
 */
package cartorders

import app.usecase.UseCase
import com.talnenor.universal.domain.model.orderhistory.OrderHistory

interface OrderHistoryQuery : UseCase<OrderHistory, OrderHistoryQuery.Params> {

    data class Params(val limit: Int = 1)
}
