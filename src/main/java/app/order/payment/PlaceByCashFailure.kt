/*
 * Ends a cash order flow on error: it reads the transaction id and customer reference that the
 * submit step stored in shared refs, and throws them inside a payment error.
 */
package app.order.payment

import app.helpers.emptyIfNull
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.order.Order
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PlaceByCashFailure(
    private val transactionId: Ref.ObjectRef<String?>,
    private val customerOrderReference: Ref.ObjectRef<String?>
) {

    // Logs the failure and rethrows it as a payment error carrying the order references.
    suspend operator fun invoke(collector: FlowCollector<Result<Order>>, error: Throwable): Nothing {
        // Logging happens only when a Timber tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d(null as Throwable?, "TAG - exception : $error")
        }
        // Always throws; the transaction id goes through emptyIfNull, while the customer reference
        // is passed as is and may be null.
        throw Failure.PaymentException.PaymentError(
            error.message,
            Failure.PaymentFailure(
                emptyIfNull(transactionId.element),
                customerOrderReference.element
            )
        )
    }

}
