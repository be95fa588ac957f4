/*
 * Presents a Store as a LocalisationAddress. Only the address comes from the store, and it is
 * empty when null.
 */
package com.talnenor.universal.domain.model.localisation

class SearchStoreAddress(val store: Store) : LocalisationAddress {
    override val address: String
        get() = store.address.address ?: ""

    override val subAddress: String
        get() = ""

    override val placeId: String
        get() = ""
}
