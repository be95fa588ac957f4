/*
 * Starts a Paytm transaction from a pre-authorisation and chains its result into placing the
 * order. invoke stores the ids in the ObjectRef holders, builds PaytmParams, tracks the payment
 * start, and then returns a flow that places an order for each transaction result.
 */
package app.order.payment

import app.helpers.emptyIfNull
import app.payment.usecase.PaymentOptionsUseCase
import com.talnenor.universal.data.reactor.dto.PreAuthoriseDto
import com.talnenor.universal.payment.paytm.PaytmParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class PaytmPlaceOrderAction(
    private val transactionIdRef: Ref.ObjectRef<String?>,
    private val orderReferenceRef: Ref.ObjectRef<String?>,
    private val merchantConfig: PaymentOptionsUseCase.OrderParams,
    private val repository: ReactorOrderRepositoryImpl
) {

    suspend operator fun invoke(preAuthoriseDto: PreAuthoriseDto): Flow<Any> {
        // These are written first, so anything reading the same holders can report the ids even if
        // a later step fails.
        transactionIdRef.element = preAuthoriseDto.transactionId
        orderReferenceRef.element = preAuthoriseDto.customerOrderReference
        val params = PaytmParams(
            orderId = emptyIfNull(preAuthoriseDto.providerResponse?.orderId),
            mid = emptyIfNull(preAuthoriseDto.providerResponse?.mid),
            txnToken = emptyIfNull(preAuthoriseDto.providerResponse?.txnToken),
            txnAmount = emptyIfNull(preAuthoriseDto.providerResponse?.txnAmount),
            isProduction = merchantConfig.isProduction,
            currency = merchantConfig.currency
        )

        with(repository) {
            // This is tracked when invoke runs, not when the returned flow is collected.
            analyticInteractor.trackPaymentStart()

            // If startTransaction emits a newer result, flatMapLatest cancels the placeOrder that
            // is still running. Only the latest result's order request keeps going.
            val paytmResultFlow = paytmService.startTransaction(params).flatMapLatest { result ->
                val request = orderRequestBuilder.toPlaceOrderRequest(
                    preAuthoriseDto,
                    result,
                    merchantConfig.isProduction
                )
                reactorOrderService.placeOrder(request)
            }

            return paytmResultFlow
        }
    }
}
