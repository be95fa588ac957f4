/*
 * Implements the interface imported from auth2 under the alias TransactionRepository by delegating
 * to the cart, checkout, timing and transaction-id stores. Each method returns a cold flow, so
 * none of its store calls run until the flow is collected. getUserEmail emits the stored
 * transaction id and checkPhone saves one. The other methods reset stores in order, and two of
 * them then hand off to the product repository's availability check.
 */
package transaction

import app.cart.CartStore
import com.talnenor.universal.domain.model.Customer
import com.talnenor.universal.domain.reactor.transaction.TransactionNullException
import product.ProductRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import auth2.UserRepository as TransactionRepository
import app.store.CheckoutStore
import app.store.OrderTimingStore

class TransactionRepositoryImpl(
    private val cartSummaryStorage: CartStore,
    private val checkoutManager: CheckoutStore,
    private val dispositionManager: OrderTimingStore,
    private val orderTransactionStorage: OrderTransactionStorage,
    private val productContentRepository: ProductRepository,
) : TransactionRepository {

    override fun getUserEmail(): Flow<Result<String>> = flow {
        // A missing or expired id makes the flow throw TransactionNullException rather than emit a
        // failed Result, so collectors must catch it.
        orderTransactionStorage.getTransactionId()?.let {
            emit(Result.success(it))
        } ?: throw TransactionNullException()
    }

    override fun updateCustomer(customer: Customer): Flow<Result<Unit>> = flow {
        checkoutManager.setCustomer(customer)
        emit(Result.success(Unit))
    }

    override fun isLoggedIn(): Flow<Result<Boolean>> = flow {
        dispositionManager.clear()
        checkoutManager.clear()
        cartSummaryStorage.clear()
        emit(Result.success(true))
    }.flatMapLatest { productContentRepository.checkAvailable() }

    override fun hasPin(): Flow<Result<Boolean>> = flow {
        dispositionManager.clear()
        // Unlike isLoggedIn, this resets only the customer instead of clearing all checkout state.
        checkoutManager.resetCustomer()
        cartSummaryStorage.clear()
        emit(Result.success(true))
    }.flatMapLatest { productContentRepository.checkAvailable() }

    /**
     * Does the same reset as hasPin except the timing store, and emits true without an
     * availability check.
     */
    override fun isGuest(): Flow<Result<Boolean>> = flow {
        checkoutManager.resetCustomer()
        cartSummaryStorage.clear()
        emit(Result.success(true))
    }

    override fun checkPhone(transactionId: String): Flow<Result<Boolean>> = flow {
        // start create transaction id, will automatically clear when max transaction time expired
        orderTransactionStorage.saveTransactionId(transactionId)
        emit(Result.success(true))
    }
}
