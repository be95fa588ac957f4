/*
 * Declares, with Retrofit annotations, the two POST endpoints an order passes through:
 * pre-authorise, then place; each takes a request body and returns a Flow of the response DTO.
 */
package app.order.payment

import com.talnenor.universal.data.reactor.dto.PlaceOrderDto
import com.talnenor.universal.data.reactor.dto.PreAuthoriseDto
import com.talnenor.universal.data.reactor.order.request.PlaceOrderRequest
import com.talnenor.universal.data.reactor.order.request.PreAuthoriseRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

interface ReactorOrderApi {
    @POST("v1/orders/preauthorise")
    fun preAuthorise(@Body request: PreAuthoriseRequest): Flow<PreAuthoriseDto>

    @POST("v1/orders/place")
    fun placeOrder(@Body request: PlaceOrderRequest): Flow<PlaceOrderDto>
}
