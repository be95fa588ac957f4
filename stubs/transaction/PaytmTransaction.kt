// Stand-in for the Paytm payment SDK, which no registry serves, for this port (in the packages the
// app imports it from).
package transaction

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import order.PaytmOrder
import paytm.transaction.PaytmTransactionCallback
import java.util.UUID

/**
 * Starts the payment of [order]. No payment page can be reached here, so the transaction answers
 * unpaid (STATUS TXN_FAILURE) unless code (tests) has set [payerPays]; its response carries the
 * order's own values. The answer comes on the main thread after startTransaction returns.
 */
class PaytmTransaction(
    private val order: PaytmOrder,
    private val callback: PaytmTransactionCallback
) {
    var showLoader: Boolean = false
    var url: String? = null

    fun startTransaction(activity: Activity) {
        val response = response(payerPays)
        Handler(Looper.getMainLooper()).post {
            callback.onTransactionResponse(response)
        }
    }

    private fun response(paid: Boolean): Bundle = Bundle().apply {
        putString("ORDERID", order.orderId)
        putString("MID", order.mid)
        putString("TXNAMOUNT", order.amount)
        if (paid) {
            putString("STATUS", "TXN_SUCCESS")
            putString("RESPCODE", "01")
            putString("RESPMSG", "Txn Success")
            putString("TXNID", UUID.randomUUID().toString().replace("-", ""))
        } else {
            putString("STATUS", "TXN_FAILURE")
            putString("RESPCODE", "810")
            putString("RESPMSG", "Txn Failed")
        }
    }

    companion object {
        /** Whether the payer completes the payment; false (unpaid) unless a test sets it. */
        @JvmStatic
        @Volatile
        var payerPays: Boolean = false
    }
}
