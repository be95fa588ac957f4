/*
 * Mirrors web page loading progress on the dialog's progress bar and returns false for file
 * chooser requests.
 */
package contact.webview

import android.webkit.ValueCallback
import android.webkit.WebView
import app.support.setInvisible
import app.web.WebChromeCallback

/**
 * Web chrome listener
 */
class WebChromeListener constructor(
    private val dialog: ContactWebViewDialog
) : WebChromeCallback {
    override fun onProgressChanged(view: WebView, progress: Int) {
        dialog.binding.progressBar.progress = progress
        // Hiding at 99 or more, not only at 100, means a page that reports 99 as its last progress
        // still hides the bar.
        if (progress >= 99) {
            dialog.binding.progressBar.setInvisible()
        }
    }

    override fun onShowFileChooser(callback: ValueCallback<*>?): Boolean {
        return false
    }
}
