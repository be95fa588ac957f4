/*
 * Pops the home view model's pending action handler; the occasion selector sheet uses it as its
 * cancel handler.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class CancelCartAction(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.homeViewModel.pendingActionHandler.pop()
    }
}
