/*
 * Holds a store status as a tree where every level may be null: physical status has collection and
 * delivery strings, while web status splits into asap and scheduled, each adding eat_in.
 */
package com.talnenor.universal.data.reactor.dto

data class StoreStatusSummaryDto(
    val summary: Summary?
) {
    data class Summary(
        val physical: Physical?,
        val web: Web?
    )

    data class Physical(
        val collection: String?,
        val delivery: String?
    )

    data class Web(
        val asap: Asap?,
        val scheduled: Scheduled?
    )

    data class Asap(
        val collection: String?,
        val delivery: String?,
        val eat_in: String?
    ) {
        override fun toString(): String {
            // Matches the generated data-class output except that eat_in is labelled eat-in.
            return "Asap(collection=$collection, delivery=$delivery, eat-in=$eat_in)"
        }
    }

    data class Scheduled(
        val collection: String?,
        val delivery: String?,
        val eat_in: String?
    ) {
        override fun toString(): String {
            // Uses the same format as Asap, so both print eat_in as eat-in.
            return "Scheduled(collection=$collection, delivery=$delivery, eat-in=$eat_in)"
        }
    }
}
