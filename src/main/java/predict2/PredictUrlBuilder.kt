/*
 * On construction, parses the endpoint provider's URL and appends the context's merchant ID as a
 * path segment.
 */
package predict2

import android.net.Uri
import endpoint.PredictServiceEndpointProvider
import ui.base.BaseFragment

internal class PredictUrlBuilder(
    private val requestContext: PredictRequestContext,
    private val headerFactory: BaseFragment,
    private val predictServiceEndpointProvider: PredictServiceEndpointProvider
) {
    /**
     * Stays null unless set from outside, since construction never assigns it.
     */
    var headers: Map<String, Any>? = null

    init {
        // The built URI is not kept.
        val uriBuilder: Uri.Builder =
            Uri.parse(predictServiceEndpointProvider.url())
                .buildUpon()
                .appendPath(requestContext.merchantId)
    }
}
