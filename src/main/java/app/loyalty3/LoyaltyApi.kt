package app.loyalty3

import com.talnenor.universal.data.reactor.dto.LoyaltyDto
import com.talnenor.universal.data.reactor.dto.ProductLoyaltyDto
import kotlinx.coroutines.flow.Flow
import kw.f_2
import kw.i_2
import kw.t_2

internal interface LoyaltyApi {
    /**
     * storeId goes out under the name hutid. Both values may be null.
     */
    @f_2("/v2/products/loyalty")
    fun getProductLoyalty(
        @t_2("hutid") storeId: String?,
        @t_2("sector") sector: String?
    ): Flow<List<ProductLoyaltyDto>>

    /**
     * The repository passes the header built by toBearerHeader.
     */
    @f_2("/v2/loyalty/account")
    fun getLoyaltyAccount(
        @i_2("Authorization") authHeader: String,
        @t_2("marketId") marketId: String
    ): Flow<LoyaltyDto>
}
