/*
 * Holds a store's status strings, split into physical and web sections. The web section is split
 * again into asap and scheduled windows, each covering collection, delivery and eat-in.
 */
package com.talnenor.universal.domain.model.localisation

data class StoreStatusSummary(
    val summary: Summary
) {
    data class Summary(
        val physical: Physical,
        val web: Web
    )

    data class Physical(
        val collection: String,
        val delivery: String
    )

    data class Web(
        val asap: Asap,
        val scheduled: Scheduled
    )

    data class Asap(
        val collection: String,
        val delivery: String,
        val eatIn: String
    ) {
        /**
         * Prints eat-in with a hyphen, matching the disposition string the checker accepts, rather
         * than the property name eatIn.
         */
        override fun toString(): String =
            "Asap(collection=$collection, delivery=$delivery, eat-in=$eatIn)"
    }

    data class Scheduled(
        val collection: String,
        val delivery: String,
        val eatIn: String
    ) {
        override fun toString(): String =
            "Scheduled(collection=$collection, delivery=$delivery, eat-in=$eatIn)"
    }
}
