/*
 * Shows the dialog's progress bar when a page starts and sets it gone when the page finishes. It
 * also intercepts URL loads that the dialog's logger handles, sending the user home instead.
 */
package contact.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.support.setGone
import app.support.setVisible
import app.web.WebViewCallback

/**
 * Web client listener
 */
class WebClientListener constructor(
    private val dialog: ContactWebViewDialog
) : WebViewCallback {
    override fun onPageStarted() {
        dialog.binding.progressBar.setVisible()
    }

    override fun onPageFinished(view: WebView?) {
        dialog.binding.progressBar.setGone()
    }

    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        // A null request or URL skips the check and falls through to returning false.
        request?.url?.also { url ->
            return when {
                // Only URLs the logger handles trigger navigateHome and return true; all others
                // return false.
                dialog.logger.handles(url) -> {
                    dialog.navigator.navigateHome()
                    true
                }
                else -> false
            }
        }
        return false
    }
}
