/*
 * Mirrors web page load progress onto the track order fragment's progress bar and declines file
 * chooser requests.
 */
package trackorder

import android.webkit.ValueCallback
import android.webkit.WebView
import app.support.setGone
import com.talnenor.universal.feature.trackorder.TrackOrderFragment
import app.web.WebChromeCallback

internal class TrackOrderChromeClient(
  private val fragment: TrackOrderFragment,
) : WebChromeCallback {
  override fun onProgressChanged(view: WebView?, newProgress: Int) =
    with(fragment.binding.progressBar) {
      progress = newProgress
      // The bar is hidden once progress reaches 99, not only at 100. It is never shown again here;
      // TrackOrderWebViewClient.onPageStarted makes it visible.
      if (newProgress >= 99) {
        setGone()
      }
    }

  override fun onShowFileChooser(
    filePathCallback: ValueCallback<*>?,
  ): Boolean = false
}
