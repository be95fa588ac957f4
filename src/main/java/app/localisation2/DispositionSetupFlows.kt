package app.localisation2

import app.reactor.cart.ReactorCartRepository
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.localisation.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import product.ProductRepository

/** The cart the new disposition goes with: the cached one, or one made for the stored disposition. */
internal fun ReactorCartRepository.observeCart(): Flow<Result<Cart>> = getDispatcher()

/**
 * Whether the menu content of the disposition's sector is there (loaded when it is not yet), once
 * the cart is made; a cart that could not be made fails the check.
 */
internal fun ProductRepository.observeAvailability(cart: Result<Cart>): Flow<Boolean> {
    cart.getOrThrow()
    return checkAvailable().map { it.getOrThrow() }
}

/** Fills nearbyStores with the stores whose status allows collection, checked together. */
internal suspend fun CollectionStoreNearbyUseCase.isStoresNearby(stores: List<Store>, nearbyStores: MutableList<Store>) {
    kotlinx.coroutines.coroutineScope { CollectionStoreNearbyCoroutine(stores, this@isStoresNearby, nearbyStores).invoke(this) }
}
