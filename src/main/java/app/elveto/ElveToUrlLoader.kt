/*
 * Loads a URL into the fragment's web view, first handing that view to the instrumentation
 * injector so tracking is set up before the load begins.
 */
package app.elveto

import com.fullstory.instrumentation.InstrumentInjector
import com.talnenor.universal.feature.elveto.ElveToFragment

class ElveToUrlLoader(private val fragment: ElveToFragment) : Function1<String, Unit> {
    override fun invoke(url: String) {
        fragment.binding.webView.apply {
            InstrumentInjector.trackWebView(this)
            loadUrl(url)
        }
    }
}
