package app.razorpay

import com.talnenor.universal.payment.razorpay.RazorParams
import kotlinx.coroutines.flow.Flow

interface RazorPayRepository {
    /**
     * The result comes wrapped in Flow rather than as a bare RazorPayResult.
     */
    fun createPayment(params: RazorParams): Flow<RazorPayResult>
}
