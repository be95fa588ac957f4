/*
 * Contract for saving and reloading the last order's cart items, and for streaming order history
 * fetched from a given orders URL.
 */
package app.orderhistory

import com.talnenor.universal.domain.model.CartItem
import com.talnenor.universal.domain.model.orderhistory.LastOrder
import com.talnenor.universal.domain.model.orderhistory.OrderHistory
import kotlinx.coroutines.flow.Flow

interface OrderHistoryRepository {

    suspend fun saveLastOrder(cartItems: List<CartItem>?)
    suspend fun loadLastOrder(): Result<LastOrder>

    fun fetchOrderHistory(
        ordersUrl: String,
        orderHistorySize: Int?
    ): Flow<Result<OrderHistory>>
}
