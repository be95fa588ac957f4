/*
 * Checks whether a store accepts an order by mapping timing and disposition strings onto the web
 * section of a StoreStatusSummary. It reads only the asap or the scheduled block and never
 * consults the physical block.
 */
package com.talnenor.universal.domain.model.localisation

class StoreStatusCheckerImpl : StoreStatusChecker {

    override fun isAvailable(
        summary: StoreStatusSummary,
        dispositionWhen: String,
        dispositionType: String
    ): Boolean {
        // Unknown timing or disposition strings yield false rather than throwing, and matching is
        // case-sensitive, so "ASAP" with "delivery" returns false.
        return when (dispositionWhen) {
            "asap" -> {
                val asapSummary = summary.summary.web.asap
                // Only the exact string AVAILABLE counts as open, so asap with eat-in and eatIn
                // "CLOSED" returns false.
                when (dispositionType) {
                    "collection" -> asapSummary.collection == "AVAILABLE"
                    "eat-in" -> asapSummary.eatIn == "AVAILABLE"
                    "delivery" -> asapSummary.delivery == "AVAILABLE"
                    else -> false
                }
            }
            "scheduled" -> {
                val scheduledSummary = summary.summary.web.scheduled
                when (dispositionType) {
                    "collection" -> scheduledSummary.collection == "AVAILABLE"
                    "eat-in" -> scheduledSummary.eatIn == "AVAILABLE"
                    "delivery" -> scheduledSummary.delivery == "AVAILABLE"
                    else -> false
                }
            }
            else -> false
        }
    }
}
