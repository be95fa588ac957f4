package paytm.callback

import com.talnenor.universal.payment.paytm.PaytmParams
import com.talnenor.universal.payment.paytm.PaytmResult
import kotlinx.coroutines.flow.Flow

interface PaytmPaymentUseCase {

    /**
     * Returns a Flow wrapping the PaytmResult for one payment request.
     */
    fun processPayment(paytmParams: PaytmParams): Flow<PaytmResult>
}
