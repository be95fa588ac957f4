/*
 * Maps the Bundle sent back by the payment screen onto the terminal event of the payment flow.
 * onState checks in a fixed order: a serialized exception closes the flow with that error; a ready
 * PaytmResult parcel is sent and closes the flow normally; a raw response bundle is copied key by
 * key into a PaytmResult; anything else closes with PaymentException. Every path ends by closing
 * the producer.
 */
package com.talnenor.universal.payment.paytm

import android.os.Bundle
import app.web.WebStateCallback
import app.payment.PaymentException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive
import logging.Logger as Logger2

class ResultCallback(
    private val producer: ProducerScope<PaytmResult>,
    private val service: PaytmServiceImpl
) : WebStateCallback {

    override fun onState(bundle: Bundle?) {
        if (Logger2.treeCount() > 0) {
            Logger2.d("TAG - OnResult: $bundle")
        }
        // A null bundle fails all three lookups, so onState(null) ends with
        // PaymentException("Paytm response null").
        val e = bundle?.getSerializable("extra_exception") as? Throwable
        if (e != null) {
            producer.close(e)
            return
        }
        val result: PaytmResult? = bundle?.getParcelable("extra_paytm_result")
        if (result != null) {
            // trySend does not suspend, which suits a callback running on the main looper; the
            // close that follows still lets the collector receive the sent value before
            // completing.
            if (producer.isActive) producer.trySend(result)
            producer.close()
            return
        }
        val info = bundle?.getBundle("extra_paytm_response")
        if (info == null) {
            producer.close(PaymentException("Paytm response null"))
            return
        }
        if (producer.isActive) {
            // getString returns null for an absent key, so missing response fields become null
            // properties instead of failing.
            producer.trySend(
                PaytmResult(
                    TXNDATE = info.getString("TXNDATE"),
                    GATEWAYNAME = info.getString("GATEWAYNAME"),
                    RESPCODE = info.getString("RESPCODE"),
                    BANKTXNID = info.getString("BANKTXNID"),
                    MID = info.getString("MID"),
                    TXNID = info.getString("TXNID"),
                    TXNAMOUNT = info.getString("TXNAMOUNT"),
                    RESPMSG = info.getString("RESPMSG"),
                    BANKNAME = info.getString("BANKNAME"),
                    PAYMENTMODE = info.getString("PAYMENTMODE"),
                    ORDERID = info.getString("ORDERID"),
                    STATUS = info.getString("STATUS"),
                    CHECKSUMHASH = info.getString("CHECKSUMHASH"),
                    CURRENCY = info.getString("CURRENCY"),
                )
            )
        }
        producer.close()
    }
}
