/*
 * Resets the home view model's error state to null on each call; the Unit argument is ignored.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class ClearErrorHandler(private val fragment: HomeFragment) : Function1<Unit, Unit> {
    override fun invoke(value: Unit) {
        fragment.homeViewModel.errorState.setValue(null)
    }
}
