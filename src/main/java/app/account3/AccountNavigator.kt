/*
 * Declares the account screen's navigation targets, including cart, home, web pages, order
 * tracking, sign-in, profile and external links, on top of TabSelectionListener.
 */
package app.account3

import android.content.Context
import app.tabs.TabSelectionListener

interface AccountNavigator : TabSelectionListener {
    fun navigateToCart()
    fun navigateToHome()
    fun openWebView(title:String, url: String)
    fun navigateToTrackOrder()
    fun navigateToDordaVan()
    fun navigateToElveTo()
    fun navigateToSignIn()
    fun navigateToMyProfile()
    fun navigateToSignInFromAccount()
    fun openLink(context: Context, link: String)
}
