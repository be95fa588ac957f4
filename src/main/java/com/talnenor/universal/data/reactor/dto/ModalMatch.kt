/*
 * matchId reads id's eq, which is null when id is absent, through emptyIfNull.
 */
package com.talnenor.universal.data.reactor.dto

import app.helpers.emptyIfNull

data class ModalMatch(
    val id: ModalMatchId? = null
) {
    val matchId: String
        get() = emptyIfNull(id?.eq)
}
