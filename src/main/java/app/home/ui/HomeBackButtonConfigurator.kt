package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment
import app.support.setGone
import toolbar.HomeToolbar

internal class HomeBackButtonConfigurator(
    private val fragment: HomeFragment
) : (HomeToolbar) -> Unit {

    override fun invoke(p1: HomeToolbar) {
        // Back button is hidden on home, and the toolbar action opens the cart.
        p1.binding.btnBack.setGone()
        p1.onActionClick = ReloadHomeAction(fragment)
    }
}
