/*
 * Holds the chosen order disposition, such as delivery or collection, in memory, backed by a
 * DispositionStore. It loads the disposition lazily and throws it away when it is incomplete.
 * setDisposition and clear update both memory and storage. setOrderTime saves only when a
 * disposition is already in memory. setEta changes only the in-memory object for delivery or
 * collection and saves nothing.
 */
package app.storage

import app.store.OrderTimingStore
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Eta
import com.talnenor.universal.domain.model.localisation.OrderTime
import data.prefs.DispositionStore

class DispositionCache(
    private val dispositionStorage: DispositionStore
) : OrderTimingStore {

    private var dispositionMemory: Disposition? = null

    override fun setOrderTime(time: OrderTime?) {
        // Does nothing until a disposition has been set or loaded through get.
        dispositionMemory?.orderTime = time
        dispositionMemory?.let { dispositionStorage.save(it) }
    }

    override fun setDisposition(disposition: Disposition) {
        dispositionMemory = disposition
        dispositionStorage.save(disposition)
    }

    override fun clear() {
        dispositionMemory = null
        dispositionStorage.clear()
    }

    override fun setEta(eta: Eta?) {
        when (val currentDisposition = dispositionMemory) {
            is Disposition.Delivery -> currentDisposition.eta = eta
            is Disposition.Collection -> currentDisposition.eta = eta
            else -> {}
        }
    }

    override fun get(): Disposition? {
        if (dispositionMemory == null) {
            // Lazy load: storage is read only while memory is empty.
            dispositionMemory = dispositionStorage.get()
        }
        val currentDisposition = dispositionMemory
        // A disposition without its store (or, for delivery, its address) is discarded
        val isDispositionInvalid = when (currentDisposition) {
            is Disposition.Collection -> {
                currentDisposition.store == null
            }
            is Disposition.Delivery -> {
                currentDisposition.address == null || currentDisposition.store == null
            }
            else -> {
                false
            }
        }
        // clear wipes memory and storage, so an incomplete disposition makes this call return null
        // and stays removed from storage too.
        if (isDispositionInvalid) clear()
        return dispositionMemory
    }

    /**
     * Goes through get, so it also triggers the lazy load and the cleanup of incomplete
     * dispositions.
     */
    override fun hasEta(): Boolean = get() != null
}
