/*
 * Handles page events for the track order web view: it shows the progress bar when a page starts
 * and hides it when a page finishes. It also intercepts links that the session service classifies
 * as call or map links. Each intercepted link logs a call-to-action analytics event for the
 * confirmation screen. A call link then goes to the dialer, and a map link goes to the order view
 * model's external URL opener. Every other request is left to the web view.
 */
package trackorder

import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.analytics.events2.CtaBuilder
import app.analytics.events2.customerType
import app.analytics.events2.marketingOptIn
import app.support.setGone
import app.support.setVisible
import app.web.WebViewCallback
import com.talnenor.universal.feature.trackorder.TrackOrderFragment
import intents.dial

internal class TrackOrderWebViewClient(
    private val fragment: TrackOrderFragment
) : WebViewCallback {
    override fun onPageStarted() {
        fragment.binding.progressBar.setVisible()
    }

    override fun onPageFinished(view: WebView?) {
        fragment.binding.progressBar.setGone()
    }

    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        // A null request or URL returns false and leaves loading to the web view.
        val uri = request?.url ?: return false
        return when {
            // Call links are checked first, so a URI matching both is treated as a call.
            fragment.sessionService.value.isCallLink(uri) -> {
                with(fragment.viewModel.analyticInteractor) {
                    // The two events differ only in ctaLabel. Apart from marketing opt-in and
                    // customer type, both read from the analytics interactor, every optional field
                    // is null.
                    analytics.track(CtaBuilder(
                        screenName = "confirmation_screen",
                        ctaLabel = "call hut",
                        orderMethod = null,
                        valueIncrement = null,
                        campaignName = null,
                        creativeId = null,
                        isPickUp = null,
                        marketingOptIn = marketingOptIn(),
                        customerType = customerType(),
                        storeCode = null
                    ).toEvent())
                }
                fragment.requireContext().dial(uri.toString())
                // Returning true reports the link as handled here instead of letting the web view
                // load it.
                true
            }
            fragment.sessionService.value.isMapLink(uri) -> {
                with(fragment.viewModel.analyticInteractor) {
                    analytics.track(CtaBuilder(
                        screenName = "confirmation_screen",
                        ctaLabel = "open in maps",
                        orderMethod = null,
                        valueIncrement = null,
                        campaignName = null,
                        creativeId = null,
                        isPickUp = null,
                        marketingOptIn = marketingOptIn(),
                        customerType = customerType(),
                        storeCode = null
                    ).toEvent())
                }
                // The full URI string is passed on unchanged. If no app can view it,
                // TrackOrderNavigatorImpl.openExternalUrl starts nothing.
                fragment.orderViewModel.openExternalUrl(fragment.requireContext(), uri.toString())
                true
            }
            else -> false
        }
    }
}
