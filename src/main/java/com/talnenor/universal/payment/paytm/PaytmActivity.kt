/*
 * Runs one payment transaction for the PaytmParams passed in the starting Intent, then finishes
 * with either the parsed result or an error. onCreate checks the params and builds a PaytmOrder
 * whose callback URL points at the production or staging gateway. It then starts a
 * PaytmTransaction. onActivityResult turns the returned "response" JSON into a PaytmResult. Every
 * outcome ends the activity through finishWithResult or finishWithError and is reported to the
 * analytics tracker.
 */
package com.talnenor.universal.payment.paytm

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.talnenor.universal.common.base.FakeActivity
import logging.Logger
import order.PaytmOrder
import app.payment.AnalyticsTracker
import app.payment.AnalyticsTrackerImpl
import app.payment.PaymentException
import app.payment.PaymentFailureException
import paytm.callback.PaytmCallbackHandler
import transaction.PaytmTransaction

class PaytmActivity : FakeActivity() {
    /**
     * The tracker is created on first access, so no instance exists until an event or exception is
     * logged.
     */
    private val loggerLazy = lazy<AnalyticsTracker> { AnalyticsTrackerImpl() }
    val logger get() = loggerLazy.value

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The outputCount guard skips building the debug string when no logger output is attached.
        if (Logger.outputCount() > 0) Logger.debug("PaytmActivity - onActivityResult $requestCode - $data")
        // Any other request code, or a null Intent, is treated as a canceled payment.
        if (requestCode == PAYTM_PAYMENT_REQUEST_CODE && data != null) {


            val resultAsString = data.getStringExtra("response")
            // The "response" extra is expected to be a JSON string whose keys match PaytmResult's
            // fields.
            val result = Gson().fromJson(resultAsString, PaytmResult::class.java)
            logger.logEvent(
                "onActivityResult", bundleOf(
                    "result" to "$result"
                )
            )


            // The caller reads the parsed object from the result bundle under EXTRA_PAYTM_RESULT.
            finishWithResult(bundleOf(EXTRA_PAYTM_RESULT to result))
        } else {
            logger.logEvent(
                "onActivityResult", bundleOf(
                    "reason" to "Canceled payment"
                )
            )
            finishWithError(PaymentFailureException("Canceled payment"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = intent.getParcelableExtra<PaytmParams>(EXTRA_PARAMS)
        if (Logger.outputCount() > 0) Logger.debug("PaytmActivity - $params")
        // The checks run in order and each returns right after finishing, so only the first
        // problem is reported and no transaction starts.
        if (params == null) {
            val exception = PaymentException("PaytmParams must be not null")
            logger.logException(exception)
            finishWithError(exception)
            return
        }
        // isEmpty only rejects zero-length text; a value made only of spaces passes this and the
        // later checks.
        if (params.orderId.isEmpty()) {
            val exception = PaymentException("Invalid orderId")
            logger.logException(exception)
            finishWithError(exception)
            return
        }
        if (params.mid.isEmpty()) {
            val exception = PaymentException("Invalid MerchantId")
            logger.logException(exception)
            finishWithError(exception)
            return
        }
        if (params.txtToken.isEmpty()) {
            val exception = PaymentException("Invalid TxtToken")
            logger.logException(exception)
            finishWithError(exception)
            return
        }
        if (params.amount.isEmpty()) {
            val exception = PaymentException("Invalid Amount")
            logger.logException(exception)
            finishWithError(exception)
            return
        }

        try {
            val service = if (params.isProduction) "theia/paytmCallback?ORDER_ID=%s" else "theia/paytmCallback?ORDER_ID=%s"
            val callbackUrl = if (params.isProduction) "https://securegw.paytm.in/" else "https://securegw-stage.paytm.in/"

            // String.format puts the order id in place of %s: orderId "A1" gives the chosen base
            // URL followed by theia/paytmCallback?ORDER_ID=A1.
            val paytmOrder = PaytmOrder(
                params.orderId,
                params.mid,
                params.txtToken,
                params.amount,
                callbackUrl + String.format(
                    service,
                    params.orderId
                )
            )


            val callbackHandler = PaytmCallbackHandler(this)
            val transaction = PaytmTransaction(paytmOrder, callbackHandler)
            transaction.showLoader = true
            // The payment page endpoint follows the same production or staging choice as the
            // callback base.
            transaction.url =  if (params.isProduction) "https://securegw.paytm.in/theia/api/v1/showPaymentPage" else "https://securegw-stage.paytm.in/theia/api/v1/showPaymentPage"
            transaction.startTransaction(this)
            // This event is logged only after startTransaction returns without throwing.
            logger.logEvent("paytm_payload", params.toMap())
        } catch (e: Throwable) {
            // Catching Throwable means any failure while building the order or starting the
            // transaction ends the activity with a PaymentException rather than propagating.
            e.printStackTrace()
            logger.logException(e)
            val exception = PaymentException("Start transaction failed $params")
            finishWithError(exception)
        }
    }

    companion object {
        /**
         * Intent extra key under which callers must put the PaytmParams.
         */
        const val EXTRA_PARAMS = "extra_params"
        const val EXTRA_PAYTM_RESULT = "extra_paytm_result"
        /**
         * onActivityResult only accepts a result that arrives with this request code.
         */
        const val PAYTM_PAYMENT_REQUEST_CODE = 911
    }

}
