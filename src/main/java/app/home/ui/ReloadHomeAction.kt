/*
 * Opens the cart through the fragment's coordinator; the home toolbar action uses it.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment

internal class ReloadHomeAction(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.coordinator.navigateToCart()
    }
}
