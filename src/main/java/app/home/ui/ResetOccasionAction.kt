/*
 * Navigates to the collection screen; the occasion selector sheet uses it for collection.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class ResetOccasionAction(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.coordinator.navigateToCollection()
    }
}
