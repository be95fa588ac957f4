package webclient

import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.web.WebViewCallback
import com.talnenor.universal.payment.webpay.MicroformResultHandler
import com.talnenor.universal.payment.webpay.WebPayActivity
import com.talnenor.universal.payment.webpay.WebPayParams
import com.talnenor.universal.payment.webpay.WorldPayResultHandler

/**
 * Watches the urls the payment page loads. The handler that fits the activity's params (Microform
 * or WorldPay) reads the end of payment from them and finishes the activity with its result or
 * its error. Every url is still loaded in the web view.
 */
internal class WebClientListener(private val activity: WebPayActivity) : WebViewCallback {

    private val resultHandler: ResultHandler? by lazy {
        @Suppress("DEPRECATION")
        when (activity.intent.getParcelableExtra<WebPayParams>("extra_params")) {
            is WebPayParams.MicroformParams -> MicroformResultHandler()
            is WebPayParams.WordPayParams -> WorldPayResultHandler()
            else -> null
        }
    }

    override fun onPageStarted() = Unit

    override fun onPageFinished(webView: WebView?) = Unit

    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        resultHandler?.handle(
            request?.url?.toString(),
            onError = { activity.finishWithError(it) },
            onSuccess = { activity.finishWithResult(it) }
        )
        return false
    }
}
