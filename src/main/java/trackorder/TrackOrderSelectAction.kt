/*
 * Forwards the option chosen in the review flow to the fragment view model's select method.
 */
package trackorder

import com.talnenor.universal.feature.trackorder.TrackOrderFragment

internal class TrackOrderSelectAction(
  private val fragment: TrackOrderFragment,
  private val option: String
) : () -> Unit {
  override fun invoke() {
    with(fragment.viewModel) {
      fragment.viewModel.select(option)
    }
  }
}
