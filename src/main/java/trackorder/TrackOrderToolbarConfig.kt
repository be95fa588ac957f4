/*
 * Fills a toolbar state with the track order title and a back action that navigates up from the
 * fragment.
 */
package trackorder

import com.talnenor.universal.R
import com.talnenor.universal.feature.trackorder.TrackOrderFragment
import app.toolbar.TitleToolbarState

internal class TrackOrderToolbarConfig(
  private val fragment: TrackOrderFragment
) : (TitleToolbarState) -> Unit {
  override fun invoke(config: TitleToolbarState) {
    config.title = fragment.getString(R.string.track_order_title)
    config.onNavigate = TrackOrderNavigateUpAction(fragment)
  }
}
