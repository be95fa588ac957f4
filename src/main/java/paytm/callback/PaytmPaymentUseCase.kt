package paytm.callback

import com.talnenor.universal.payment.paytm.PaytmParams
import com.talnenor.universal.payment.paytm.PaytmResult
import iu.g_2

interface PaytmPaymentUseCase {

    /**
     * Returns a g_2 wrapping the PaytmResult for one payment request.
     */
    fun processPayment(paytmParams: PaytmParams): g_2<PaytmResult>
}
