package payment

import com.talnenor.universal.data.reactor.dto.PaymentConfigDto
import kotlinx.coroutines.flow.Flow
import kw.f_2
import kw.i_2
import kw.s_2
import kw.t_2

interface PaymentConfigApi {
    /**
     * The {country_code} path placeholder is filled from countryCode; hutId may be null.
     */
    @f_2("/v2/feature-config/payment/{country_code}")
    fun getPaymentConfig(
        @s_2("country_code") countryCode: String,
        @i_2("sector") sector: String,
        @t_2("hut-id") hutId: String?
    ): Flow<PaymentConfigDto>
}
