/*
 * Inspects a URL reached by the payment web page and reports only checkout outcomes. A URL counts
 * only if it is not blank and contains "/order/checkout". For such a URL, a paymentStatus query
 * value of exactly "success" produces a MicroformResult in a Bundle under "extra_web_pay_result",
 * the key WebPayServiceImpl reads. Any other status, including a missing one, reports a
 * PaymentException instead.
 */
package com.talnenor.universal.payment.webpay

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import app.payment.PaymentException
import logging.Logger
import app.helpers.isNotBlank
import webclient.ResultHandler

internal class MicroformResultHandler : ResultHandler {

    override fun handle(url: String?, onError: (Throwable) -> Unit, onSuccess: (Bundle) -> Unit) {
        // For any other URL neither callback runs, so ordinary navigation passes through
        // unreported.
        if (url.isNotBlank() && url?.contains("/order/checkout") == true) {
            val paymentStatus = url.getQueryParameterSafely("paymentStatus")

            // The comparison is exact and case-sensitive:
            // "…/order/checkout?paymentStatus=success&cardType=VISA" succeeds, while "Success" or
            // a missing parameter takes the error branch.
            if (paymentStatus == "success") {

                val orderState =
                    url.getQueryParameterSafely("orderState")

                val cardType =
                    url.getQueryParameterSafely("cardType")

                // The whole URL is stored as the signature, so every query value stays available
                // to whoever receives the result.
                onSuccess(
                    bundleOf(
                        "extra_web_pay_result" to OnlinePaymentResult.MicroformResult(
                            paymentStatus = paymentStatus,
                            orderState = orderState,
                            cardType = cardType,
                            signature = url
                        )
                    )
                )

            } else {
                onError(PaymentException("Start transaction failed"))
            }
        }
    }

    /**
     * Any exception from parsing or lookup is caught and turned into null, and it is logged only
     * when a logger tree is planted.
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
