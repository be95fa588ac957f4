package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class OpenDispositionAction(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        // Delegates straight to the home navigator and sends no analytics event.
        fragment.coordinator.navigateToDordaVan()
    }
}
