/*
 * Serves checkout data as flows. It stores the current delivery address in the local address
 * store, reads back every saved address, and wraps the pending checkout. Disposition, checkout and
 * saved addresses each come from their own injected store, and AddressEntityMapper converts
 * between the stored and domain forms.
 */
package app.checkout.address

import com.talnenor.universal.data.exception.CheckoutException
import com.talnenor.universal.domain.model.Checkout
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.SaveAddressDelivery
import app.checkout.CheckoutRepository
import app.store.CheckoutStore
import app.store.OrderTimingStore
import app.storage2.LogStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class ReactorCheckoutRepositoryImpl(
    private val checkoutManager: CheckoutStore,
    private val dispositionManager: OrderTimingStore,
    private val addressEntityMapper: AddressEntityMapper,
    private val addressDao: LogStore
) : CheckoutRepository {

    /**
     * Nothing runs until the flow is collected. A disposition that is not a delivery, or a
     * delivery with no address, makes collection throw NotDispositionDelivery rather than emit a
     * failure Result.
     */
    override fun observeSummary(): Flow<Result<Unit>> = flow {
        val disposition = dispositionManager.get()
        
        if (disposition !is Disposition.Delivery) {
            throw CheckoutException.NotDispositionDelivery
        }
        
        val address = disposition.address ?: throw CheckoutException.NotDispositionDelivery
        
        // A null delivery instruction is stored as an empty string.
        val addressEntity = addressEntityMapper.toEntity(
            deliveryInstruction = disposition.deliveryInstruction.orEmpty(),
            address = address
        )
        
        addressDao.add(addressEntity)
        // Success is emitted only after both add and flush have returned.
        addressDao.flush()
        
        emit(Result.success(Unit))
    }

    override fun observeCheckout(): Flow<Result<Checkout>> {
        // The pending checkout is read when this method is called, not when the flow is collected,
        // so every collection replays that same snapshot.
        val pendingCheckout = checkoutManager.getPendingCheckout()
        return flowOf(
            if (pendingCheckout != null) Result.success(pendingCheckout)
            else Result.failure(IllegalStateException("No pending checkout"))
        )
    }

    override fun observeSaveAddresses(): Flow<Result<List<SaveAddressDelivery>>> = flow {
        // The store is read again on each collection; an empty store emits a success holding an
        // empty list.
        val addressEntities = addressDao.getAll()
        
        val saveAddressList = addressEntities.map { entity ->
            addressEntityMapper.toDomain(entity)
        }
        
        emit(Result.success(saveAddressList))
    }
}
