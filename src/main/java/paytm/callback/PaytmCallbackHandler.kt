/*
 * Implements the Paytm transaction callbacks for PaytmActivity, and each callback ends by closing
 * that activity one way or another. Every error callback writes to AppLog only when a logger is
 * registered, records an analytics event through activity.logger, then calls finishWithError with
 * a PaymentException. A transaction response records no analytics event. A response code of "141"
 * finishes with a PaymentFailureException, and any other response hands the whole bundle back as
 * the result.
 */
package paytm.callback

import android.os.Bundle
import androidx.core.os.bundleOf
import com.talnenor.universal.payment.paytm.PaytmActivity
import logging.Logger as AppLog
import app.payment.PaymentException
import app.payment.PaymentFailureException
import paytm.transaction.PaytmTransactionCallback
import strings.toAnalyticsValue
import utils.emptyBundle
import extensions.orDefault
import utils.toErrorCode

class PaytmCallbackHandler(
    val activity: PaytmActivity
) : PaytmTransactionCallback {

    override fun networkNotAvailable() {
        if (AppLog.loggerCount() > 0) AppLog.warn("PaytmActivity - networkNotAvailable")
        activity.logger.logEvent(
            "networkNotAvailable",
            emptyBundle()
        )
        activity.finishWithError(PaymentException("Network NotAvailable"))
    }

    override fun onTransactionCancel(error: String?) {
        if (AppLog.loggerCount() > 0) AppLog.error(null, "PaytmActivity - clientAuthenticationFailed $error")
        // The event stores an explicit null response entry alongside the error, and the same
        // possibly null error text becomes the exception message.
        activity.logger.logEvent(
            "onTransactionCancel",
            bundleOf(
                "error" to error.toAnalyticsValue(),
                "response" to null
            )
        )
        activity.finishWithError(PaymentException(error))
    }

    override fun someUIErrorOccurred() {
        if (AppLog.loggerCount() > 0) AppLog.error(null, "PaytmActivity - clientAuthenticationFailed Some error occured while initializing UI of Payment Gateway Activity")
        activity.logger.logEvent(
            "someUIErrorOccurred",
            bundleOf(
                "error" to "Some error occured while initializing UI of Payment Gateway Activity".toAnalyticsValue()
            )
        )
        activity.finishWithError(PaymentException("Some error occured while initializing UI of Payment Gateway Activity"))
    }

    override fun onTransactionResponse(bundle: Bundle?) {
        if (AppLog.loggerCount() > 0) AppLog.debug("PaytmActivity - transaction response $bundle")
        // A null bundle, or one without RESPCODE, makes the first check false through orDefault,
        // so such responses take the result branch. For example, RESPCODE "141" gives the failure,
        // and any other code gives the result.
        if (bundle?.containsKey("RESPCODE").orDefault(false) && bundle?.getString("RESPCODE").toAnalyticsValue() == "141") {
            activity.finishWithError(PaymentFailureException("Cancel payment"))
        } else {
            // The bundle goes back unchanged under extra_paytm_response, even when it is null.
            activity.finishWithResult(bundleOf("extra_paytm_response" to bundle))
        }
    }

    override fun onErrorProceed() {
        if (AppLog.loggerCount() > 0) AppLog.warn("PaytmActivity - onErrorProceed Please retry with valid parameters")
        activity.logger.logEvent(
            "onErrorProceed",
            bundleOf(
                "error" to "Please retry with valid parameters".toAnalyticsValue()
            )
        )
        activity.finishWithError(PaymentException("Please retry with valid parameters"))
    }

    override fun onErrorLoadingWebPage(error: String?, message: String?) {
        if (AppLog.loggerCount() > 0) AppLog.error(null, "PaytmActivity - clientAuthenticationFailed $error")
        // error_code is always built from toErrorCode(0, 0), whatever the inputs. The error and
        // message texts are recorded only in the event, and the exception carries a fixed text.
        activity.logger.logEvent(
            "onErrorLoadingWebPage",
            bundleOf(
                "error_code" to toErrorCode(0, 0),
                "error" to error.toAnalyticsValue(),
                "message" to message.toAnalyticsValue()
            )
        )
        activity.finishWithError(PaymentException("Client Authentication Failed"))
    }
}
