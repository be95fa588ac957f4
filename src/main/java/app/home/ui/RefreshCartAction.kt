package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class RefreshCartAction(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        // Records the push primer as shown through the view model, same as ReloadCartAction.
        fragment.homeViewModel.updatePushPrimerShown()
    }
}
