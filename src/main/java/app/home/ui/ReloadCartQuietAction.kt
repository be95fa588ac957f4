package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class ReloadCartQuietAction(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        // Records the push primer as shown, with the same behaviour as RefreshCartAction.
        fragment.homeViewModel.updatePushPrimerShown()
    }
}
