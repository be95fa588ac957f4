/*
 * Models the ordering service as a sealed hierarchy: delivery and collection hold a store, while
 * dine-in and the empty variants hold none.
 */
package com.talnenor.universal.domain.model.localisation

/**
 * Disposition corresponds to the service.
 *
 * @param store object store (if delivery or collection)
 * @param eta expected time of deliver / collection
 */
sealed class Disposition(
    val store: Store?,
    var orderTime: OrderTime?,
    var eta: Eta?,
) {
    val typeName: String
        get() {
            // The when covers every sealed subclass, so a new variant must be added here. All
            // three empty objects resolve through Empty.
            return when (this) {
                is Delivery -> DispositionConst.Type.DELIVERY
                is Collection -> DispositionConst.Type.COLLECTION
                is DineIn -> DispositionConst.Type.DINE_IN
                is Empty -> DispositionConst.Type.EMPTY
            }
        }

    object DineIn : Disposition(store = null, orderTime = null, eta = null)
    open class Empty() : Disposition(store = null, orderTime = null, eta = null)
    object DeliveryEmpty : Empty()
    object CollectionEmpty : Empty()
    object BothEmpty : Empty()
    /**
     * orderTime and eta start null for every variant and are set later through their vars.
     */
    class Delivery(
        var address: Address,
        store: Store,
        var deliveryInstruction: String? = null,
    ) : Disposition(store = store, orderTime = null, eta = null)
    class Collection(store: Store) : Disposition(store = store, orderTime = null, eta = null)
}
