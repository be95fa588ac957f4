package app.razorpay

import com.talnenor.universal.payment.razorpay.RazorParams
import iu.g_2

interface RazorPayRepository {
    /**
     * The result comes wrapped in g_2 rather than as a bare RazorPayResult.
     */
    fun createPayment(params: RazorParams): g_2<RazorPayResult>
}
