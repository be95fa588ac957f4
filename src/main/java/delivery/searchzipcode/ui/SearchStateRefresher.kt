/*
 * Resets and then refreshes the fragment's app config, then shows the empty state through the
 * navigator.
 */
package delivery.searchzipcode.ui

import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment

internal class SearchStateRefresher(private val fragment: DeliverySearchZipcodeFragment) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        with(fragment) {
            appConfig.reset()
            appConfig.refresh()
            // With no navigator set, the safe call skips this step.
            navigator?.showEmptyState()
        }
    }
}
