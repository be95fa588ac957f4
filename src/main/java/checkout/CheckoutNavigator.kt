/*
 * Navigation contract for checkout that adds sign-in and order tracking to tab selection.
 */
package checkout

import app.tabs.TabSelectionListener

interface CheckoutNavigator : TabSelectionListener {
    fun navigateToSignIn()
    fun navigateToTrackOrder()
}
