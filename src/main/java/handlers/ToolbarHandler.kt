package handlers

import app.toolbar.TitleToolbarState
import com.talnenor.universal.base.webview.SimpleWebViewFragment

/**
 * Titles the web view's toolbar with the page title from the fragment's params; its back button
 * leaves the page.
 */
class ToolbarHandler(private val fragment: SimpleWebViewFragment) : (TitleToolbarState) -> Unit {

    override fun invoke(state: TitleToolbarState) {
        state.title = fragment.params?.title
        state.onNavigate = { fragment.navController.popBackStack() }
    }
}
