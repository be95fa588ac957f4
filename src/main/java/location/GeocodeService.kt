/*
 * Retrofit API that geocodes by address or by coordinates; each call takes the headers and a URL
 * from the caller and returns the parsed response as a Flow.
 */
package location

import com.talnenor.universal.data.feature.localisation.geocode.dto.GeocodeDataDto
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

interface GeocodeService {

  @GET
  fun fetchByAddress(
    @HeaderMap headers: Map<String, String>, @Url url: String?,
    @Query("address") address: String?,
    @Query("key") apiKey: String?,
    @Query("components") locale: String?
  ): Flow<GeocodeDataDto>

  @GET
  fun fetchByLatLng(
    @HeaderMap headers: Map<String, String>, @Url url: String?,
    @Query("latlng") latLng: String?,
    @Query("sensor") sensor: Boolean,
    @Query("key") apiKey: String?
  ): Flow<GeocodeDataDto>

}
