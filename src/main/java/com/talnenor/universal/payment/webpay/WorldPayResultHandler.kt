/*
 * Inspects a URL reached by the payment web page in the same way as MicroformResultHandler, with a
 * different success rule and payload. Only a URL that is not blank and contains "/order/checkout"
 * is considered. Its paymentStatus must equal "AUTHORISED" exactly, and then a WorldPayResult with
 * the URL and its mac2 value goes under "extra_web_pay_result". Any other status reports a
 * PaymentException.
 */
package com.talnenor.universal.payment.webpay

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import app.payment.PaymentException
import logging.Logger
import app.helpers.isNotBlank
import webclient.ResultHandler

internal class WorldPayResultHandler : ResultHandler {

    override fun handle(url: String?, onError: (Throwable) -> Unit, onSuccess: (Bundle) -> Unit) {
        // URLs outside the checkout path trigger neither callback.
        if (url.isNotBlank() && url?.contains("/order/checkout") == true) {

            val paymentStatus = url.getQueryParameterSafely("paymentStatus")

            // The match is case-sensitive: "?paymentStatus=AUTHORISED&mac2=…" succeeds, while
            // "authorised" or a missing status takes the error branch.
            if (paymentStatus == "AUTHORISED") {

                val mac2 =
                    url.getQueryParameterSafely("mac2")

                onSuccess(
                    bundleOf(
                        "extra_web_pay_result" to OnlinePaymentResult.WorldPayResult(
                            signature = url,
                            mac2 = mac2
                        )
                    )
                )

            } else {
                onError(PaymentException("Start transaction failed"))
            }
        }
    }

    /**
     * A parse or lookup failure becomes null, so a missing mac2 still yields a successful result
     * with a null mac2.
     */
    fun String?.getQueryParameterSafely(param: String): String? {
        return runCatching {
            Uri.parse(this).getQueryParameter(param)
        }.onFailure {
            if (Logger.treeCount() > 0) {
                Logger.error(null, "getQueryParameterSafety: $it")
            }
        }.getOrNull()
    }

}
