/*
 * Retrofit declaration of the product listing request, which returns menu lists as a flow.
 */
package app.menu2

import com.talnenor.universal.data.reactor.dto.MenuDto
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MenuApi {
    /**
     * Retrofit leaves out the delivery and collection queries when they are passed null; category
     * fills the path.
     */
    @GET("v2/products/{category}")
    fun fetchProducts(
        @Path("category") category: String,
        @Query("sector") sector: String,
        @Query("hutid") hutId: String,
        @Query("filter") filter: String,
        @Query("delivery") isDelivery: Boolean?,
        @Query("collection") isCollection: Boolean?,
    ): Flow<List<MenuDto>>
}
