/*
 * Navigation contract for leaving splash, either to sign-in or home, plus tab selection.
 */
package app.splash

import app.tabs.TabSelectionListener

interface SplashNavigator : TabSelectionListener {
    fun navigateToSignIn()

    fun navigateToHome()
}
