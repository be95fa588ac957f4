/*
 * Listener for page start and finish, and for deciding whether to override a URL load.
 */
package app.web

import android.webkit.WebResourceRequest
import android.webkit.WebView

interface WebViewCallback {
    fun onPageStarted()

    fun onPageFinished(webView: WebView?)

    fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean
}
