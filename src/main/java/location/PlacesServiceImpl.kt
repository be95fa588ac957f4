/*
 * Wraps the Places SDK so callers can look up place details by ID and fetch autocomplete
 * predictions. Each lookup is exposed as a Flow that emits at most once and then completes.
 * initPlacesClient creates the shared client, session token and prediction request builder. It
 * runs at construction and again before each request, so a key added to the market config later
 * can still start the SDK. If setup has not happened, the flows complete without emitting, and SDK
 * failures close them with the exception.
 */
package location

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import app.helpers.emptyIfNull
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import logging.Logger
import data.place.PlaceService
import app.store.MarketConfigStore

class PlacesServiceImpl(
  private val context: Context,
  private val marketConfigManager: MarketConfigStore,
) : PlaceService {
  private var placesClient: PlacesClient? = null

  /**
   * Every autocomplete call shares this builder; each call sets its query on the same builder
   * before building the request.
   */
  private var requestBuilder: FindAutocompletePredictionsRequest.Builder? =
    null

  /**
   * One token is created at setup and reused for all autocomplete and place-detail requests.
   */
  private var sessionToken: AutocompleteSessionToken? = null

  init {
    initPlacesClient()
  }

  override fun getPlaceById(placeId: String): Flow<Place> {
    initPlacesClient()
    return callbackFlow {
      val predictionRequest = FetchPlaceRequest.builder(placeId, PLACE_FIELDS)
        .setSessionToken(sessionToken)
        .build()

      // The flow must be closed before returning, because callbackFlow fails if its block ends
      // while the channel is still open.
      if (placesClient == null) {
        close()
        return@callbackFlow
      }

      placesClient?.fetchPlace(predictionRequest)
        ?.addOnSuccessListener { placeResponse ->
          if (Logger.getLevel() > 0) {
            Logger.log("PlaceDetails: ${placeResponse.place}")
          }
          if (isActive) {
            trySend(placeResponse.place)
          }
          close()
        }
        ?.addOnFailureListener { close(it) }
      // Suspends until a listener closes the flow, which keeps the callbacks registered until
      // then.
      awaitClose()
    }
  }

  override fun autocomplete(query: String): Flow<List<AutocompletePrediction>> {
    initPlacesClient()
    return callbackFlow {
      val predictionRequest = requestBuilder?.setQuery(query)?.build()
      // This is null when setup never ran, for example when the API key is blank.
      if (predictionRequest == null) {
        close()
        return@callbackFlow
      }

      placesClient?.findAutocompletePredictions(predictionRequest)
        ?.addOnSuccessListener { autocompletePredictionsResponse ->
          if (Logger.getLevel() > 0) {
            Logger.log("PlacePredictions: ${autocompletePredictionsResponse.autocompletePredictions}")
          }
          if (isActive) {
            trySend(autocompletePredictionsResponse.autocompletePredictions)
          }
          close()
        }
        ?.addOnFailureListener { close(it) }
      awaitClose()
    }
  }

  private fun initPlacesClient() {
    val config = marketConfigManager.get()
    val placesApi = emptyIfNull(config?.googleServiceApiKey)
    // Returns early when the SDK is already initialized, so this instance's client, token and
    // builder stay as they are.
    if (Places.isInitialized()) {
      return
    }
    if (placesApi.isBlank()) {
      return
    }
    Places.initialize(context, placesApi)
    placesClient = Places.createClient(this.context.applicationContext)
    sessionToken = AutocompleteSessionToken.newInstance()
    requestBuilder = FindAutocompletePredictionsRequest.builder()
      .setCountry(marketConfigManager.locale)
      .setSessionToken(sessionToken)
  }

  companion object {
    private val PLACE_FIELDS = listOf(
      Place.Field.ID,
      Place.Field.ADDRESS,
      Place.Field.NAME,
      Place.Field.LAT_LNG,
      Place.Field.ADDRESS_COMPONENTS
    )
  }
}
