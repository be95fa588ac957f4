/*
 * Runs the card-microform payment. It saves the order reference and transaction id into shared
 * refs, opens the web payment with microform parameters, narrows each payment result to a
 * microform result and places one order request per result. Results are handled in sequence
 * through flatMapConcat, so each placement flow finishes before the next result is used.
 */
package app.order.payment

import app.helpers.emptyIfNull
import app.helpers.toBearerHeader
import com.talnenor.universal.data.reactor.dto.PlaceOrderDto
import com.talnenor.universal.data.reactor.dto.PreAuthoriseDto
import com.talnenor.universal.data.reactor.order.request.PlaceOrderRequest
import com.talnenor.universal.payment.webpay.OnlinePaymentResult
import com.talnenor.universal.payment.webpay.WebPayParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat

class PlaceByMicroformSubmit(
    private val currentRef: Ref.ObjectRef<String?>,
    private val transactionId: Ref.ObjectRef<String?>,
    private val repository: ReactorOrderRepositoryImpl
) {

    /**
     * Adapts the payment service's result flow by casting every value as it passes.
     */
    class MicroformResultFlow(private val flow: Flow<OnlinePaymentResult>) :
        Flow<OnlinePaymentResult.MicroformResult> {

        override suspend fun collect(collector: FlowCollector<OnlinePaymentResult.MicroformResult>) {
            flow.collect(MicroformResultCollector(collector))
        }

        class MicroformResultCollector(private val flow: FlowCollector<OnlinePaymentResult.MicroformResult>) :
            FlowCollector<OnlinePaymentResult> {
            override suspend fun emit(value: OnlinePaymentResult) {
                // Any result other than a microform result fails with a NullPointerException.
                flow.emit((value as? OnlinePaymentResult.MicroformResult)!!)
            }
        }

    }

    /**
     * Builds the place-order request from one microform result; the transaction id comes from the
     * pre-authorisation, not from the result.
     */
    class MicroformResultSubmit(
        private val repository: ReactorOrderRepositoryImpl,
        private val preAuthorised: PreAuthoriseDto
    ) {

        suspend operator fun invoke(result: OnlinePaymentResult.MicroformResult) =
            repository.reactorOrderService.placeOrder(
                PlaceOrderRequest(
                    orderState = emptyIfNull(result.orderState),
                    transactionId = preAuthorised.transactionId,
                    cardType = result.cardType,
                    transactionSignature = result.signature
                )
            )
    }

    suspend operator fun invoke(preAuthorised: PreAuthoriseDto): Flow<PlaceOrderDto> {
        currentRef.element = preAuthorised.customerOrderReference
        transactionId.element = preAuthorised.transactionId
        val webPay = repository.webPayService
        // The URL is the microform origin followed by the card details path, each null part
        // passing through emptyIfNull; first() waits for the first user token and fails if that
        // flow ends empty.
        val microform = WebPayParams.MicroformParams(
            "${emptyIfNull(preAuthorised.input?.order?.payment?.microform?.origin)}${emptyIfNull(preAuthorised.cardDetailsUrl)}",
            repository.headerProvider.getMerchantKey(),
            toBearerHeader(repository.userTokenManager.getToken().first())
        )
        // The page-open event fires before startPayment is called.
        repository.analyticInteractor.trackPaymentPageOpen()
        return MicroformResultFlow(webPay.startPayment(microform))
            .flatMapConcat(MicroformResultSubmit(repository, preAuthorised)::invoke)
    }
}
