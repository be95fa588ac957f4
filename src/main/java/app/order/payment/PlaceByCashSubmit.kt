/*
 * Submits a pre-authorised cash order. It first stores the transaction id and customer reference
 * in refs shared with the failure handler, then asks the order service to place the order and
 * returns the service's flow untouched.
 */
package app.order.payment

import app.helpers.emptyIfNull
import com.talnenor.universal.data.reactor.dto.PlaceOrderDto
import com.talnenor.universal.data.reactor.dto.PreAuthoriseDto
import com.talnenor.universal.data.reactor.order.request.PlaceOrderRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

class PlaceByCashSubmit(
    private val transactionId: Ref.ObjectRef<String?>,
    private val customerOrderReference: Ref.ObjectRef<String?>,
    private val repository: ReactorOrderRepositoryImpl
) {

    suspend operator fun invoke(preAuthorised: PreAuthoriseDto): Flow<PlaceOrderDto> {
        transactionId.element = preAuthorised.transactionId
        customerOrderReference.element = preAuthorised.customerOrderReference
        // Both request fields pass through emptyIfNull, unlike the raw values saved in the refs
        // above.
        return repository.reactorOrderService.placeOrder(
            PlaceOrderRequest(
                state = emptyIfNull(preAuthorised.state),
                transactionId = emptyIfNull(preAuthorised.transactionId)
            )
        )
    }
}
