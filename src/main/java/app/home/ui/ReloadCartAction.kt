package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class ReloadCartAction(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        // Records the push primer as shown; used as the primer's don't-allow handler.
        fragment.homeViewModel.updatePushPrimerShown()
    }
}
