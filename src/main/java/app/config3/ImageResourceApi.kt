/*
 * Retrofit declaration of the image-resource endpoint; a null country code or locale leaves that
 * query parameter out of the request.
 */
package app.config3

import com.talnenor.universal.data.reactor.dto.ImageResourceDTO
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

interface ImageResourceApi {

    @GET("/v1/resource/images")
    fun getImageResources(
        @Query("country_code") countryCode: String?,
        @Query("locale") locale: String?
    ): Flow<ImageResourceDTO>
}
