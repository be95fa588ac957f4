package trackorder

import com.talnenor.universal.R
import com.talnenor.universal.feature.trackorder.TrackOrderFragment
import toolbar.ToolbarConfig

internal class TrackOrderToolbarConfig(
  private val fragment: TrackOrderFragment
) : (ToolbarConfig) -> Unit {
  /**
   * Sets the localized track-order title and an up action that calls navigateUp.
   */
  override fun invoke(config: ToolbarConfig) {
    config.title = fragment.getString(R.string.track_order_title)
    config.onNavigateUp = TrackOrderNavigateUpAction(fragment)
  }
}
