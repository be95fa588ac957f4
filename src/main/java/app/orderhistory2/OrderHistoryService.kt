/*
 * Declares the Retrofit endpoint for order history, returning the parsed orders as a flow; a null
 * storeId or limit is left out of the query.
 */
package app.orderhistory2

import com.talnenor.universal.data.reactor.dto.OrderHistoryDto
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface OrderHistoryService {

    @GET("/v2/orders/orders/history")
    fun getOrderHistory(
        @Header("Authorization") auth: String,
        @Query("storeId") storeId: String?,
        @Query("limit") limit: Int?,
    ): Flow<List<OrderHistoryDto>>
}
