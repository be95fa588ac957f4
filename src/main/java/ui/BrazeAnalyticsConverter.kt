/*
 * Defines how analytics events become Braze custom events and purchase items.
 */
package ui

import app.event.AnalyticsEvent

interface BrazeAnalyticsConverter {
    fun convert(event: AnalyticsEvent): BrazeCustomEvent?
    fun extractItems(event: AnalyticsEvent): List<ItemPurchase>
}
