/*
 * Declares track order navigation: to a main tab, to home, and to a URL opened outside the app.
 */
package trackorder

import android.content.Context
import app.tabs.MainTab
import app.tabs.TabSelectionListener

internal interface TrackOrderNavigator : TabSelectionListener {
    fun navigateToTab(tab: MainTab?)

    fun navigateToHome()

    fun openExternalUrl(context: Context, url: String)
}
