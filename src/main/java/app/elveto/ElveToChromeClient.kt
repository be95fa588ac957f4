/*
 * Mirrors the web view's load progress into the fragment's progress bar, hiding the bar once
 * progress reaches 99, and returns false for file chooser requests.
 */
package app.elveto

import android.webkit.ValueCallback
import android.webkit.WebView
import app.support.setInvisible
import app.web.WebChromeCallback
import com.talnenor.universal.feature.elveto.ElveToFragment

class ElveToChromeClient(private val fragment: ElveToFragment) : WebChromeCallback {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        fragment.binding.progressBar.progress = newProgress
        // For example, progress 99 hides the bar even before a final 100 arrives.
        if (newProgress >= 99)
            fragment.binding.progressBar.setInvisible()
    }

    override fun onShowFileChooser(filePathCallback: ValueCallback<*>?): Boolean {
        return false
    }
}
