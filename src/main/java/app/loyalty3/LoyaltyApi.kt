/*
 * Retrofit endpoints for loyalty data: reward offers for a store and sector, and the user's
 * loyalty account for one market.
 */
package app.loyalty3

import com.talnenor.universal.data.reactor.dto.LoyaltyDto
import com.talnenor.universal.data.reactor.dto.ProductLoyaltyDto
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

internal interface LoyaltyApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so either filter may be omitted.
     */
    @GET("/v2/products/loyalty")
    fun getProductLoyalty(
        @Query("hutid") storeId: String?,
        @Query("sector") sector: String?
    ): Flow<List<ProductLoyaltyDto>>

    @GET("/v2/loyalty/account")
    fun getLoyaltyAccount(
        @Header("Authorization") authHeader: String,
        @Query("marketId") marketId: String
    ): Flow<LoyaltyDto>
}
