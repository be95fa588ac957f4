/*
 * Converts an exception raised during a Paytm payment into a domain Failure. invoke throws in
 * every case: PaymentCancel for a PaymentFailureException and PaymentError for anything else.
 */
package app.order.payment

import app.helpers.emptyIfNull
import logging.Logger as Logger2
import app.payment.PaymentFailureException
import com.talnenor.universal.domain.exception.Failure
import kotlin.jvm.internal.Ref

class PaytmErrorHandler(
    private val transactionIdRef: Ref.ObjectRef<String?>,
    private val orderReferenceRef: Ref.ObjectRef<String?>
) {

    suspend operator fun invoke(exception: Throwable) {
        // The debug line is written only when Logger2.treeCount() is above zero.
        if (Logger2.treeCount() > 0) {
            Logger2.d(null, "TAG - exception : $exception")
        }
        when (exception) {
            is PaymentFailureException -> {
                throw Failure.PaymentException.PaymentCancel(
                    transactionId = emptyIfNull(transactionIdRef.element)
                )
            }

            else -> {
                // Any other exception keeps its message. The PaymentFailure reads both ObjectRef
                // holders now, so the order reference is passed through even when it is still
                // null.
                throw Failure.PaymentException.PaymentError(
                    msg = exception.message,
                    paymentFailure = Failure.PaymentFailure(
                        transactionId = emptyIfNull(transactionIdRef.element),
                        customerOrderReference = orderReferenceRef.element
                    )
                )
            }
        }
    }
}
