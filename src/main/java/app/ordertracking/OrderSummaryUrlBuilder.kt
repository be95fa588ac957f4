/*
 * Turns a base URL and transaction ID into an order summary link.
 */
package app.ordertracking

import android.net.Uri

class OrderSummaryUrlBuilder : OrderTrackerMapper {
    override fun buildSummaryUrl(baseUrl: String, transactionId: String): String {
        return Uri.parse(baseUrl).buildUpon().apply {
            // Replaces any path the base URL already had.
            path("/order/ordersummary")
            appendQueryParameter("transactionId", transactionId)
        }.build().toString()
    }
}
