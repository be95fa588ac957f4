package contact.webview

import app.tabs.TabSelectionListener

/**
 * Contact us dialog navigator.
 */
interface HomeNavigator : TabSelectionListener {
    /**
     * Called by WebClientListener when a page requests a URL the logger handles.
     */
    fun navigateHome()
}
