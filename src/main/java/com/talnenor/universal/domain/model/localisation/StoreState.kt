/*
 * Whether a store can take orders: the available case carries nullable asap and scheduled flags,
 * and both cases carry name and opening time.
 */
package com.talnenor.universal.domain.model.localisation

sealed class StoreState {
    data class StoreAvailable(val hasAsapSelection: Boolean?, val hasScheduledSelection: Boolean?, val storeName: String?, val openTime: Store.OpenTime?) :
        StoreState()

    data class StoreNotAvailable(val storeName: String?, val openTime: Store.OpenTime?) :
        StoreState()
}
