/*
 * Hands each user state straight to the included home binding's setUiState, without filtering or
 * changing it here.
 */
package app.home.ui

import app.ui.model.UserState
import com.talnenor.universal.feature.home.HomeFragment

internal class UiStateSetter(private val fragment: HomeFragment) : Function1<UserState, Unit> {
    override fun invoke(uiState: UserState) {
        fragment.binding.includeHomeDordaVan.setUiState(uiState)
    }
}
