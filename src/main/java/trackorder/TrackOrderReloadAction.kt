/*
 * Reloads the track order web view. It serves both the scheduled refresh and the action-error
 * path.
 */
package trackorder

import com.talnenor.universal.feature.trackorder.TrackOrderFragment

internal class TrackOrderReloadAction(
  private val fragment: TrackOrderFragment,
) : () -> Unit {
  override fun invoke() {
    fragment.binding.webView.reload()
  }
}
