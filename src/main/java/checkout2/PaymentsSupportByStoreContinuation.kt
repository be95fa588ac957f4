/*
 * Emits one failed Result wrapping a NullPointerException into the receiving collector.
 * StoreConfigUseCase uses it when there is no selected store id.
 */
package checkout2

import com.talnenor.universal.domain.model.payment.PaymentMethod
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<List<PaymentMethod>>>.paymentsSupportByStoreContinuation() {
    emit(Result.failure<List<PaymentMethod>>(NullPointerException()))
}
