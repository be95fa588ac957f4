/*
 * Declares two Retrofit calls to the same /v1/feature-config path, each taking a country code and
 * a groups filter; one result is read as market settings and the other as out-of-stock data.
 */
package app.config3

import com.talnenor.universal.data.reactor.dto.MarketConfigResponse
import com.talnenor.universal.data.reactor.dto.OutOfStockConfigDto
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

interface FeatureConfigApi {
    @GET("/v1/feature-config")
    fun getMarketConfig(
        @Query("country_code") locale: String,
        @Query("groups") groups: String?
    ): Flow<MarketConfigResponse>

    @GET("/v1/feature-config")
    fun getOutOfStockConfig(
        @Query("country_code") locale: String?,
        @Query("groups") groups: String
    ): Flow<OutOfStockConfigDto>
}
