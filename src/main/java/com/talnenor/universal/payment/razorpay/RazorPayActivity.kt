/*
 * Runs the Razorpay checkout for a single payment and turns the SDK callbacks into the activity's
 * result. onCreate reads RazorParams from the "extra_params" extra, builds the checkout options
 * JSON and opens the checkout. The SDK then calls back onPaymentSuccess or onPaymentError, and
 * each of these ends the activity through finishWithResult or finishWithError. The outgoing
 * payload and any errors are also sent to the analytics tracker.
 */
package com.talnenor.universal.payment.razorpay

import android.os.Bundle
import androidx.core.os.bundleOf as bundleFrom
import logging.Logger as Logger2
import app.payment.AnalyticsTracker
import app.payment.AnalyticsTrackerImpl
import app.payment.PaymentException
import app.payment.PaymentFailureException
import com.talnenor.universal.R
import app.helpers.emptyIfNull
import com.talnenor.universal.common.base.FakeActivity
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import org.json.JSONObject

class RazorPayActivity : FakeActivity(), PaymentResultWithDataListener {

    /**
     * The tracker is created lazily, on the first logged event or exception.
     */
    private val eventLogger: AnalyticsTracker by lazy { AnalyticsTrackerImpl() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extra = intent.getParcelableExtra<RazorParams>("extra_params")
        // When there are no params, checkout is never opened. The exception is logged and the
        // activity finishes with that error.
        if (extra == null) {
            val e = PaymentException("RazorParams object must be not null")
            eventLogger.logException(e)
            finishWithError(e)
            return
        }
        with(extra) {
            // Any user data kept by the SDK from an earlier checkout is cleared before preloading
            // and opening this one.
            Checkout.clearUserData(this@RazorPayActivity)
            Checkout.preload(this@RazorPayActivity)
            val checkout = Checkout()
            checkout.setImage(R.drawable.ic_launcher)
            checkout.setKeyID(apikey)
            val options = JSONObject().apply {
                put("name", "Example Store")
                put("theme.color", "#C8102E")
                put("currency", currency)
                put("order_id", orderId)
                put("amount", amount)
                // With retry enabled, the checkout itself allows up to 4 attempts before reporting
                // an error.
                put("retry", JSONObject().apply {
                    put("enabled", true)
                    put("max_count", 4)
                })
                // With org.json, putting a null value removes the key, so a null method is left
                // out of prefill.
                put("prefill", JSONObject().apply {
                    put("email", this@with.email)
                    put("contact", phone)
                    put("method", method)
                })
                // The same null rule applies here. For example, a null storeId and postcode leave
                // only orderReference and MJOrderID in notes.
                put("notes", JSONObject().apply {
                    put("orderReference", orderReference)
                    put("StoreID", storeId)
                    put("postcode", postcode)
                    put("MJOrderID", transactionId)
                })
                put("modal", JSONObject().apply {
                    put("confirm_close", true)
                })
            }
            // The options are written to the log only when the log level is above 0.
            if (Logger2.getLogLevel() > 0) {
                Logger2.info("TAG - payment option: $options")
            }
            checkout.open(this@RazorPayActivity, options)
            eventLogger.logEvent(
                name = "razorpay_payload",
                bundleFrom(
                    "ORDER_ID" to orderId,
                    "TXN_AMOUNT" to amount,
                    "STATE" to state,
                    "EMAIL" to email,
                    "PHONE" to phone,
                    "APIKEY" to apikey,
                    "ORDER_REFERENCE" to orderReference,
                    "STORE_ID" to storeId,
                    "POSTCODE" to postcode,
                    "TRANSACTION_ID" to transactionId,
                    "METHOD" to method,
                )
            )
        }

    }

    /**
     * Error code 0 is treated as a cancel and finishes with PaymentFailureException. Any other
     * code finishes with PaymentException. In both cases the raw description, which may be null,
     * is passed on; emptyIfNull is applied only for the analytics bundle.
     */
    override fun onPaymentError(code: Int, description: String?, paymentData: PaymentData?) {
        if (Logger2.getLogLevel() > 0){
            Logger2.error(null, "TAG - onPaymentError : $code - $description - $paymentData")
        }
        eventLogger.logEvent(
            name = "onPaymentError",
            bundleFrom(
                "error_code" to code,
                "error_desc" to emptyIfNull(description),
                "payment_data" to paymentData,
            )
        )
        val isCancel = code == 0
        if (isCancel) {
            finishWithError(PaymentFailureException(description))
            return
        }
        finishWithError(PaymentException(description))
    }

    /**
     * These keys must match the ones RazorServiceImpl reads. Any of the three values may be null
     * here, and the service ends the flow with an error if one is missing.
     */
    override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
        finishWithResult(
            bundleFrom(
                "extra_rz_payment_id" to paymentId,
                "extra_signature" to paymentData?.signature,
                "extra_order_id" to paymentData?.orderId
            )
        )
    }
}
