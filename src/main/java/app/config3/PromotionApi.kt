/*
 * Retrofit declaration of the deal-per-day endpoint, which requests promotions for a day of week,
 * sector and locale, all three required.
 */
package app.config3

import com.talnenor.universal.data.reactor.dto.PromotionResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

interface PromotionApi {
    @GET("/v1/content-management/deals/deal-per-day")
    fun getDealPerDay(
        @Query("day_of_week") day: String,
        @Query("sector") sector: String,
        @Query("locale") locale: String,
    ): Flow<PromotionResponse>
}
