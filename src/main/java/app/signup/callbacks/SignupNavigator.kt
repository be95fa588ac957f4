/*
 * Navigation targets that the sign-up callbacks call, extending TabSelectionListener.
 * SignupNavigatorImpl supplies them through a fragment's NavController.
 */
package app.signup.callbacks

import app.tabs.TabSelectionListener

interface SignupNavigator : TabSelectionListener {
    fun navigateToCart()

    fun navigateToHome()

    fun navigateToElveTo()

    fun openWebView(headerTitle: String, url: String)
    fun navigateToAccount()
}
