package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class RefreshCartAction(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        // Requests the notification primer through the view model, same as ReloadCartAction.
        fragment.homeViewModel.updatePushPrimerShown()
    }
}
