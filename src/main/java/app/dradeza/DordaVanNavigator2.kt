/*
 * Declares navigation to a deal customisation screen and to the cart, plus tab-selection
 * callbacks.
 */
package app.dradeza

import app.tabs.TabSelectionListener

interface DordaVanNavigator2 : TabSelectionListener {
    fun navigateToTalmeNo(dealId: String, redeemableId: String, points: Int)

    fun navigateToCart()
}
