/*
 * Pops the track order fragment's navigation back stack by one level. TrackOrderToolbarConfig uses
 * it as the toolbar's navigate action.
 */
package trackorder

import com.talnenor.universal.feature.trackorder.TrackOrderFragment
import androidx.navigation.fragment.findNavController

internal class TrackOrderNavigateUpAction(
  private val fragment: TrackOrderFragment
) : () -> Unit {
  override fun invoke() {
    fragment.findNavController().navigateUp()
  }
}
