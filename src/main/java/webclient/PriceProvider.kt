package webclient

import com.talnenor.universal.payment.webpay.OnlinePaymentResult
import com.talnenor.universal.payment.webpay.WebPayParams
import kotlinx.coroutines.flow.Flow

/** Pays on the web payment page that [WebPayParams] points at. */
interface PriceProvider {
    fun pay(params: WebPayParams): Flow<OnlinePaymentResult>
}
