/*
 * Shows the web view and progress bar and arms a reload through the fragment's lifecycle observer.
 * It then instruments the web view and loads the given URL.
 */
package trackorder

import app.support.setGone
import app.support.setVisible
import com.fullstory.instrumentation.InstrumentInjector
import com.talnenor.universal.feature.trackorder.TrackOrderFragment

internal class TrackOrderLoadUrlAction(
  private val fragment: TrackOrderFragment,
) : (String) -> Unit {
  override fun invoke(url: String) {
    fragment.binding.run {
      viewNoOrderTracking.setGone()
      webView.setVisible()
      progressBar.setVisible()
    }
    // Schedule a page reload after one minute.
    fragment.lifecycleObserver.value.run {
      onTick = TrackOrderReloadAction(fragment)
      delayMillis = 60000L
      // If handler is null, nothing is posted, yet onTick, delayMillis and running are still
      // updated.
      running = true
      handler?.postDelayed(tickRunnable, 60000L)
    }
    with(fragment.binding.webView) {
      InstrumentInjector.trackWebView(this)
      loadUrl(url)
    }
  }
}
