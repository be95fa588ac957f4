/*
 * A Retrofit GET endpoint that fetches product content DTOs for one sector and locale, passed as
 * query parameters, and returns them as a Flow.
 */
package product.repository

import com.talnenor.universal.data.reactor.dto.ProductContentDto
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

interface ProductContentService {
    @GET("v1/content/products")
    fun fetchProductContents(
        @Query("sector") sector: String,
        @Query("locale") locale: String
    ): Flow<List<ProductContentDto>>
}
