package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class ReloadCartQuietAction(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        // Requests the notification primer, with the same behaviour as RefreshCartAction.
        fragment.homeViewModel.updatePushPrimerShown()
    }
}
