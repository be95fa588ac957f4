package checkout2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a single NullPointerException failure, used when no store is selected.
 */
internal suspend fun FlowCollector<Result<PaymentsSupportByStoreDto?>?>.paymentsSupportByStoreContinuation() {
    emit(Result.failure<PaymentsSupportByStoreDto?>(NullPointerException()))
}
