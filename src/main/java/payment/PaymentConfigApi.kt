/*
 * Declares a Retrofit GET call that fetches the payment feature config for a country code, sending
 * the sector as a header and hut-id as an optional query parameter.
 */
package payment

import com.talnenor.universal.data.reactor.dto.PaymentConfigDto
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentConfigApi {
    @GET("/v2/feature-config/payment/{country_code}")
    fun getPaymentConfig(
        @Path("country_code") countryCode: String,
        @Header("sector") sector: String,
        @Query("hut-id") hutId: String?
    ): Flow<PaymentConfigDto>
}
