/*
 * Retrofit GET of up-sells for a sector and a time, both sent as query strings.
 */
package app.cart

import com.talnenor.universal.data.reactor.dto.UpSellDto
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

interface UpSellApi {

    @GET("v1/upsells/")
    fun getUpSells(
        @Query("sector") sector: String,
        @Query("now") now: String
    ): Flow<UpSellDto>
}
