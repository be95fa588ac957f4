/*
 * Classifies a web error message with the analytics service. On the main thread it shows the empty
 * state for task errors or reloads the page for action errors; any other message is ignored.
 */
package trackorder

import android.os.Handler
import android.os.Looper
import com.talnenor.universal.feature.trackorder.TrackOrderFragment

internal class TrackOrderErrorHandler(
    private val fragment: TrackOrderFragment
) : (String) -> Unit {
  override fun invoke(errorMessage: String) {
    val analyticsService = fragment.analyticsService.value
    when {
      // Task errors are checked first, so a message matching both goes to the empty state.
      analyticsService.isTaskError(errorMessage) -> {
        Handler(Looper.getMainLooper()).post { TrackOrderEmptyAction(fragment)(Unit) }
      }
      analyticsService.isActionError(errorMessage) -> {
        Handler(Looper.getMainLooper()).post { TrackOrderReloadAction(fragment)() }
      }
    }
  }
}
