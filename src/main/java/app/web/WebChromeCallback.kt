/*
 * Listener for file-chooser requests and load-progress updates from a WebView.
 */
package app.web

import android.webkit.ValueCallback
import android.webkit.WebView

interface WebChromeCallback {
    fun onShowFileChooser(filePathCallback: ValueCallback<*>?): Boolean

    fun onProgressChanged(webView: WebView?, progress: Int)
}
