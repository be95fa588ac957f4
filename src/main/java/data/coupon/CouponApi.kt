/*
 * Retrofit interface for the discount and voucher endpoints, each returning a Flow of coupon DTO
 * lists.
 */
package data.coupon

import com.talnenor.universal.data.reactor.dto.CouponDto
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

interface CouponApi {

    /**
     * Retrofit leaves a null delivery out of the query string.
     */
    @GET("v2/products/discounts")
    fun getDiscounts(
        @Query("hutid") hutid: String,
        @Query("sector") sector: String,
        @Query("delivery") delivery: Boolean?,
    ): Flow<List<CouponDto>>

    @GET("v1/vouchers/validate")
    fun validateVoucher(
        @Query("sector") sector: String,
        @Query("code") code: String,
    ): Flow<List<CouponDto>>
}
