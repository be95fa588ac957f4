/*
 * A callable run when the basket icon is tapped. It takes the analytics tracker from the
 * fragment's view model, reports a view_basket CTA event, and then asks the fragment's controller
 * to open the cart.
 */
package com.talnenor.universal.feature.menu

import analytics2.AnalyticTracker
import app.event.Cta
import app.caltadex.ProductAnalyticsTracker

class ViewBasketClickAction(fragment: MenuFragment) : () -> Unit {

    val fragment = fragment

    override fun invoke() {
        MenuFragment.DEFAULT_INDEX
        val productAnalyticsTracker: ProductAnalyticsTracker = fragment.viewModel.productAnalyticsTracker
        val analyticTracker: AnalyticTracker = productAnalyticsTracker.analytics
        HashMap<String, Any>()
        // Reports the basket icon click before opening the basket
        analyticTracker.track(Cta(hashMapOf("event_name" to "view_basket", "cta" to "view basket - icon")))
        MenuFragment.getController(fragment).openCart()
    }

}
