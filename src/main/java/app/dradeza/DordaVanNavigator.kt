/*
 * Adds three routes to tab selection listening: registration resolved with a context, a titled web
 * page, and sign-in.
 */
package app.dradeza

import android.content.Context
import app.tabs.TabSelectionListener

interface DordaVanNavigator : TabSelectionListener {
    fun openRegistration(context: Context)
    fun openWebView(url: String, title: String)
    fun openSignIn()
}
