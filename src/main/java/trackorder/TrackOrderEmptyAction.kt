/*
 * Switches the track order screen to its no-order state: it shows the placeholder view and its
 * image and hides the web view and progress bar. The Unit? argument is ignored, so null gives the
 * same result.
 */
package trackorder

import app.support.loadImageRes
import app.support.setGone
import app.support.setVisible
import com.talnenor.universal.R
import com.talnenor.universal.feature.trackorder.TrackOrderFragment

internal class TrackOrderEmptyAction(
  private val fragment: TrackOrderFragment,
) : (Unit?) -> Unit {
  override fun invoke(unit: Unit?) {
    fragment.binding.run {
      viewNoOrderTracking.setVisible()
      webView.setGone()
      progressBar.setGone()
      imgNoTrackOrder.loadImageRes(R.drawable.img_no_track_order)
    }
  }
}
