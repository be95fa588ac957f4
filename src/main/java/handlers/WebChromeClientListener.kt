package handlers

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import app.support.setInvisible
import com.talnenor.universal.base.webview.SimpleWebViewFragment
import app.web.WebChromeCallback

/**
 * Moves the progress bar with the page, and answers a page's file input with a file the user
 * picks, which the fragment's content launcher hands back to the page.
 */
class WebChromeClientListener(private val fragment: SimpleWebViewFragment) : WebChromeCallback {

    override fun onProgressChanged(webView: WebView?, progress: Int) {
        fragment.binding.progressBar.progress = progress
        if (progress >= 99) {
            fragment.binding.progressBar.setInvisible()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onShowFileChooser(filePathCallback: ValueCallback<*>?): Boolean {
        // A request still open is cancelled, so only the newest one waits for a file.
        fragment.filePathCallback?.onReceiveValue(null)
        fragment.filePathCallback = filePathCallback as ValueCallback<Array<Uri>>?
        fragment.contentLauncher.launch("*/*")
        return true
    }
}
