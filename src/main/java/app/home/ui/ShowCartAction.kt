package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class ShowCartAction(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        // Delegates to the home navigator, with no view model changes here.
        fragment.coordinator.navigateToCart()
    }
}
