/*
 * Retrofit declarations for cart changes, each POSTing a CartItemRequest and returning the
 * resulting CartSummaryDto as a Flow, which needs a Flow call adapter registered on the Retrofit
 * instance.
 */
package app.cart

import com.talnenor.universal.data.reactor.cart.request.CartItemRequest
import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All ten methods send the same request body to the same endpoint and differ only by name; the
 * backend tells the operations apart by the request's action.
 */
interface CartItemApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped; the up-sell path, without a slash, is appended to it instead.
     */
    @POST("/v1/cart")
    fun addCartItem(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun addCartItems(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun removeCartItem(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun setPaymentMethod(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun updateCartItem(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun refreshCart(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun initCart(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun updateDispositionTime(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    @POST("/v1/cart")
    fun addLoyaltyPoint(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
    /**
     * Callers choose among these by name only, so any of them can carry any request the backend
     * accepts.
     */
    @POST("/v1/cart")
    fun convertRoloHistory(@Body updateCartItemRequest: CartItemRequest): Flow<CartSummaryDto>
}
