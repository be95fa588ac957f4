/*
 * Validates a RazorPay pre-authorisation and builds RazorParams from it, the store disposition and
 * the merchant config. It then returns a flow that places an order for each RazorPay transaction
 * result. The transaction id and order reference are stored in the ObjectRef holders first, so
 * validation errors and later readers of the same holders both carry them. A missing key or
 * disposition stops invoke with a PaymentError before the analytics call or the transaction start.
 */
package app.order.payment

import app.helpers.emptyIfNull
import app.payment.usecase.PaymentOptionsUseCase
import app.utils.DimenUtils
import com.talnenor.universal.data.reactor.dto.PreAuthoriseDto
import com.talnenor.universal.data.reactor.order.request.PlaceOrderRequest
import com.talnenor.universal.data.reactor.order.request.RazorPayRequest
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.payment.razorpay.RazorParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class RazorPayPlaceOrderAction(
    private val transactionIdRef: Ref.ObjectRef<String?>,
    private val orderReferenceRef: Ref.ObjectRef<String?>,
    private val repository: ReactorOrderRepositoryImpl,
    private val merchantConfig: PaymentOptionsUseCase.OrderParams
) {
    suspend operator fun invoke(preAuthoriseDto: PreAuthoriseDto): Flow<Any> {
        transactionIdRef.element = preAuthoriseDto.transactionId
        orderReferenceRef.element = preAuthoriseDto.customerOrderReference
        // The key is checked before the disposition, so a bad key is reported even when the
        // disposition is also missing. A null, empty or whitespace-only key all count as missing.
        if (preAuthoriseDto.apikey.isNullOrBlank()) {
            throw Failure.PaymentException.PaymentError(
                message = "RazorPay - apiKey must not be null",
                paymentFailure = Failure.PaymentFailure(
                    transactionId = emptyIfNull(transactionIdRef.element),
                    customerOrderReference = orderReferenceRef.element
                )
            )
        }
        // The disposition supplies only the store postcode below. A null result aborts with a
        // PaymentError that carries the ids already stored.
        val disposition = repository.dispositionManager.get()
            ?: throw Failure.PaymentException.PaymentError(
                message = "disposition is null",
                paymentFailure = Failure.PaymentFailure(
                    transactionId = emptyIfNull(transactionIdRef.element),
                    customerOrderReference = orderReferenceRef.element
                )
            )
        // Nullable nested fields of the dto go through emptyIfNull. state, key and
        // customerOrderReference are passed as they are, and the amount goes through
        // DimenUtils.toAmount.
        val params = RazorParams(
            state = preAuthoriseDto.state,
            orderId = emptyIfNull(preAuthoriseDto.orderId),
            amount = DimenUtils.toAmount(preAuthoriseDto.input?.order?.payment?.amount),
            email = emptyIfNull(preAuthoriseDto.input?.order?.customer?.email),
            contact = emptyIfNull(preAuthoriseDto.input?.order?.customer?.phone),
            key = preAuthoriseDto.apikey,
            customerOrderReference = preAuthoriseDto.customerOrderReference,
            tokenizedCard = emptyIfNull(preAuthoriseDto.input?.order?.hut?.id),
            postcode = emptyIfNull(disposition.store?.address?.postCode),
            transactionId = emptyIfNull(preAuthoriseDto.transactionId),
            userPaymentDetails = merchantConfig.paymentType,
            isProduction = merchantConfig.isProduction,
            currency = merchantConfig.currency
        )

        with(repository) {
            analyticInteractor.trackPaymentStart()

            // Each RazorPay result becomes a PlaceOrderRequest whose checkout is the result's
            // state and whose trackingId reuses the signature. flatMapLatest cancels a running
            // placeOrder when a newer result arrives.
            val paymentResultFlow = razorPayService.startTransaction(params).flatMapLatest { result ->

                val request = PlaceOrderRequest(
                    checkout = result.state,
                    transactionId = preAuthoriseDto.transactionId,
                    provider = RazorPayRequest(
                        rzPayId = result.rzPayId,
                        signature = result.signature,
                        orderId = result.orderId,
                    ),
                    trackingId = result.signature
                )
                reactorOrderService.placeOrder(request)
            }

            return paymentResultFlow
        }
    }
}
