/*
 * Handles a chosen option string by starting the event tracker's review flow on the fragment's
 * activity. It passes a TrackOrderSelectAction that forwards the option to the view model.
 */
package trackorder

import com.talnenor.universal.feature.trackorder.TrackOrderFragment

internal class TrackOrderDialogAction(
  private val fragment: TrackOrderFragment,
) : (String) -> Unit {
  override fun invoke(option: String) {
    val eventTracker = fragment.eventTracker.value
    eventTracker.launchReviewFlow(
      fragment.requireActivity(),
      TrackOrderSelectAction(
        fragment,
        option
      )
    )
  }
}
