/*
 * Hosts the payment web page. It reads WebPayParams from the "extra_params" intent extra, rejects
 * a missing value or an empty url, then loads the url into the web view with tracing and
 * authorization headers. Web client listeners attached to the view handle the page events. A back
 * press does not leave the page directly but shows CancelPaymentDialog. Only that dialog's
 * negative button ends the activity, through finishWithError with a PaymentFailureException.
 */
package com.talnenor.universal.payment.webpay

import android.os.Bundle
import app.payment.AnalyticsTracker
import app.payment.AnalyticsTrackerImpl
import app.payment.PaymentException
import app.payment.PaymentFailureException
import com.fullstory.instrumentation.InstrumentInjector
import com.talnenor.universal.common.base.FakeActivity
import extensions.orDefault
import com.talnenor.universal.databinding.ActivitySimpleWebviewBinding
import app.dialog2.getOrShowDialog
import events.EventParams
import logging.Logger
import app.helpers.joinWithSpace
import webclient.WebChromeClientListener
import webclient.WebClientListener

internal class WebPayActivity : FakeActivity() {

    /**
     * The tracker is created only the first time it is used, which in this class happens only on
     * the error paths.
     */
    private val serviceLazy = lazy<AnalyticsTracker> { AnalyticsTrackerImpl() }

    private var binding: ActivitySimpleWebviewBinding? = null
    private var params: WebPayParams? = null

    private val launcher = EventParams()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimpleWebviewBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        params = intent.getParcelableExtra("extra_params")
        if (Logger.treeCount() > 0) {
            Logger.debug("WebPayActivity - ${params?.url}")
        }

        // Without params the activity logs the error and returns before any listener is attached
        // or any page is loaded.
        val f = params ?: run {
            val b = PaymentException("WebPayParams must be not null")
            serviceLazy.value.logException(b)
            finishWithError(b)
            return
        }

        // Only an empty url is rejected here. A null url skips isEmpty, and the result is left to
        // orDefault with false.
        if (f.url?.isEmpty().orDefault(false)) {
            val b = PaymentException("Invalid url")
            serviceLazy.value.logException(b)
            finishWithError(b)
            return
        }

        binding?.btnBack?.setOnClickListener {
            onBackPressed()
        }

        binding?.webView?.apply {
            // The web view follows the activity's lifecycle as an observer.
            lifecycle.addObserver(this)
            setWebClientListener(WebClientListener(this@WebPayActivity))
            setWebChromeClientListener(WebChromeClientListener(this@WebPayActivity))
        }

        val headers = mapOf(
            "x-trace-id" to f.traceId,
            "x-channel" to "ph-universal-android",
            "Authorization" to f.token
        )

        val newUrl = f.url.orEmpty() + "&channel=ph-universal"

        binding?.webView?.also {
            // Tracking is attached before the load, so it covers the first request.
            InstrumentInjector.trackWebView(it)
            it.loadUrl(newUrl, headers)
        }
    }

    /**
     * super is not called, so a back press never closes the page by itself and only shows the
     * dialog, looked up by its tag.
     */
    override fun onBackPressed() {
        getOrShowDialog("InfoDialog") {
            CancelPaymentDialog().apply {
                onConfirm = null
                onDismiss = null
                // Only the negative button ends the payment. The positive button, with a null
                // onConfirm, and the close icon just dismiss the dialog and leave the page open.
                onCancel = {
                    finishWithError(PaymentFailureException("Canceled payment"))
                }
            }
        }
    }

    companion object
}
