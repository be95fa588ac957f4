/*
 * Shows the fragment's progress bar when a page starts loading and hides it when the page
 * finishes, and returns false from the URL-loading check.
 */
package app.elveto

import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.support.setInvisible
import app.support.setVisible
import app.web.WebViewCallback
import com.talnenor.universal.feature.elveto.ElveToFragment

class ElveToWebViewClient(private val fragment: ElveToFragment) : WebViewCallback {

    override fun onPageStarted() {
        fragment.binding.progressBar.setVisible()
    }

    override fun onPageFinished(view: WebView?) {
        // ElveToChromeClient also hides the bar at progress 99, so either callback may be the one
        // that hides it.
        fragment.binding.progressBar.setInvisible()
    }

    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        return false
    }
}
