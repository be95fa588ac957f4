/*
 * Contract for building a summary link from a base URL and transaction ID.
 */
package app.ordertracking

interface OrderTrackerMapper {
    fun buildSummaryUrl(baseUrl: String, transactionId: String): String
}
