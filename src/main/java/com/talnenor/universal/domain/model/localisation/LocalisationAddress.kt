/*
 * Common view of searched addresses and stores: main line, sub-line and place id.
 */
package com.talnenor.universal.domain.model.localisation

interface LocalisationAddress {
    val address: String

    val subAddress: String

    val placeId: String
}
