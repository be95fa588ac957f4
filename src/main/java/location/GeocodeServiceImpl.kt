/*
 * Adapts the Retrofit geocode API to the GeocodeDataSource interface. Each call reads fresh
 * headers and the current market config, then sends its query to the same relative geocode path
 * with the configured API key.
 */
package location

import com.talnenor.universal.data.feature.localisation.geocode.dto.GeocodeDataDto
import com.talnenor.universal.domain.model.localisation.LatLng
import geocode.GeocodeService as GeocodeDataSource
import app.helpers.ValueHelpers as AppHelpers
import kotlinx.coroutines.flow.Flow
import app.store.MarketConfigStore

class GeocodeServiceImpl(
  private val geocodeService: GeocodeService,
  private val headerProvider: HeaderProvider,
  private val marketConfigManager: MarketConfigStore
) : GeocodeDataSource {

  override fun geocode(address: String?): Flow<GeocodeDataDto> {
    val headers = headerProvider.headers
    val config = marketConfigManager.get()
    // The market locale is sent as the components query, and the relative URL resolves against the
    // Retrofit base URL.
    return geocodeService.fetchByAddress(
      headers,
      "maps/api/geocode/json",
      address,
      AppHelpers.emptyIfNull(config?.googleServiceApiKey),
      marketConfigManager.locale,
    )
  }

  override fun reverseGeocode(latLng: LatLng?): Flow<GeocodeDataDto> {
    val headers = headerProvider.headers
    // Joins the coordinates as "lat,lng"; for example, latitude 52.1 and longitude 4.3 give
    // "52.1,4.3".
    val latLngString = "${latLng?.latitude},${latLng?.longitude}"
    val config = marketConfigManager.get()
    return geocodeService.fetchByLatLng(
      headers,
      "maps/api/geocode/json",
      latLngString,
      false,
      AppHelpers.emptyIfNull(config?.googleServiceApiKey),
    )
  }
}
