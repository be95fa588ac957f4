/*
 * Holds order timing state, with get returning a Disposition and setters for order time and ETA;
 * hasEta reports on the ETA.
 */
package app.store

import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Eta
import com.talnenor.universal.domain.model.localisation.OrderTime

interface OrderTimingStore {
    fun get(): Disposition?
    fun setOrderTime(orderTime: OrderTime?)
    fun setDisposition(disposition: Disposition)
    fun hasEta(): Boolean
    fun clear()
    fun setEta(eta: Eta?)
}
