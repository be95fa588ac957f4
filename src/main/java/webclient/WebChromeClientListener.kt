package webclient

import android.webkit.ValueCallback
import android.webkit.WebView
import app.web.WebChromeCallback
import com.talnenor.universal.payment.webpay.WebPayActivity

/**
 * The payment page shows its own progress and asks for no files: a file request is left to the
 * web view, which answers it with none.
 */
internal class WebChromeClientListener(activity: WebPayActivity) : WebChromeCallback {

    override fun onShowFileChooser(filePathCallback: ValueCallback<*>?): Boolean = false

    override fun onProgressChanged(webView: WebView?, progress: Int) = Unit
}
