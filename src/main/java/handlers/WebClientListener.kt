package handlers

import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.support.setInvisible
import app.support.setVisible
import app.web.WebViewCallback
import com.talnenor.universal.base.webview.SimpleWebViewFragment

/**
 * Shows the progress bar while a page loads. Every link is loaded in this web view.
 */
class WebClientListener(private val fragment: SimpleWebViewFragment) : WebViewCallback {

    override fun onPageStarted() {
        fragment.binding.progressBar.setVisible()
    }

    override fun onPageFinished(webView: WebView?) {
        fragment.binding.progressBar.setInvisible()
    }

    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean = false
}
