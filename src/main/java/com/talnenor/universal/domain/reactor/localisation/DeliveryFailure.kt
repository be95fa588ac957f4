/*
 * Sealed set of delivery failures; each may carry a LatLng, and StoreNotAvailable also holds a
 * store name and open and close times.
 */
package com.talnenor.universal.domain.reactor.localisation

import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.localisation.LatLng

sealed class DeliveryFailure : Failure.BusinessFailure() {
    /**
     * Null by default; each subclass overrides it as a constructor parameter.
     */
    open var location: LatLng? = null

    class StoreNotAvailable(
        override var location: LatLng? = null,
        var name: String? = null,
        var openTime: Long? = null,
        var closeTime: Long? = null
    ) : DeliveryFailure()

    class StoreClosed(override var location: LatLng? = null) : DeliveryFailure()
    class CanNotGetStore(override var location: LatLng? = null) : DeliveryFailure()
}
