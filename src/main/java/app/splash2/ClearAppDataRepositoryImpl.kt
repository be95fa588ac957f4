/*
 * Wipes the app's locally held state as a flow, and reports readiness once everything is cleared.
 * The stores cover checkout, timing, transactions, market config, attributes, user, customer
 * status, preferences, caches and the record and log stores. Each store is cleared one after
 * another, and then a single success(true) is emitted.
 */
package app.splash2

import app.cart.CartStore
import app.flow.ReadyStateSource
import app.menu3.CategoryCache
import app.menu3.PromotionCache
import app.storage2.LogStore
import app.storage2.RecordStore
import app.store.AttributesStore
import app.store.CheckoutStore
import app.store.CustomerStatusStore
import app.store.OrderTimingStore
import app.store.MarketConfigStore
import app.store.UserStore
import data.prefs.CheckoutStore as CheckoutPrefsStore
import data.prefs.DispositionStore
import data.prefs.LastOrderStore
import transaction.OrderTransactionStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClearAppDataRepositoryImpl(
    private val cartSummaryStorage: CartStore,
    private val checkoutManager: CheckoutStore,
    private val dispositionManager: OrderTimingStore,
    private val orderTransactionStorage: OrderTransactionStorage,
    private val marketConfigManager: MarketConfigStore,
    private val imageManager: AttributesStore,
    private val userManager: UserStore,
    private val customerStatusManager: CustomerStatusStore,
    private val dispositionStorage: DispositionStore,
    private val checkoutStorage: CheckoutPrefsStore,
    private val lastOrderStorage: LastOrderStore,
    private val memoryCache: CategoryCache,
    private val promotionMemoryCache: PromotionCache,
    private val productContentDao: RecordStore,
    private val addressDao: LogStore
) : ReadyStateSource {
    override fun observeReady(): Flow<Result<Boolean>> {
        // The flow is cold, so nothing is cleared until it is collected. Collecting it again
        // repeats the whole wipe.
        return flow {
            // The calls run in order with no error handling. If one throws, the exception goes to
            // the collector, the stores after it stay intact, and nothing is emitted.
            dispositionManager.clear()
            checkoutManager.clear()
            orderTransactionStorage.clear()
            marketConfigManager.clear()
            imageManager.clear()
            userManager.clear()
            // Customer status is reset through its own method instead of clear().
            customerStatusManager.resetCustomerStatus()
            dispositionStorage.clear()
            checkoutStorage.clear()
            lastOrderStorage.clear()
            memoryCache.clear()
            promotionMemoryCache.clear()
            productContentDao.clear()
            cartSummaryStorage.clear()
            addressDao.clear()
            // Emitted only after every call above has returned.
            emit(Result.success(true))
        }
    }
}
