package app.cart

import com.talnenor.universal.data.reactor.cart.request.CartItemRequest
import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All ten methods send the same request body to the same endpoint and differ only by name.
 */
interface CartItemApi {
    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path in
     * the base URL.
     */
    @POST("/v1/cart")
    fun addCartItem1(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun addCartItem2(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun addCartItem3(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun addCartItem4(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun addCartItem5(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun addCartItem6(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun addCartItem7(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun addCartItem8(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun addCartItem9(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun addCartItem10(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
}
