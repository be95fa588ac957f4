/*
 * Use case contract that resolves a text query to a LatLng; its params hold a mutable, nullable
 * query.
 */
package location.geocode

import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.LatLng

interface ForwardGeocodeUseCase :
    UseCase<LatLng, ForwardGeocodeUseCase.ForwardGeocodeParams> {
    class ForwardGeocodeParams(var query: String? = null)
}
