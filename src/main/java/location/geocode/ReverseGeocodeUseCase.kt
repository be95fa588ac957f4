/*
 * Use case contract that turns a LatLng into a ReverseGeocodeAddress; its params carry a mutable,
 * nullable location.
 */
package location.geocode

import com.talnenor.universal.domain.model.ReverseGeocodeAddress
import com.talnenor.universal.domain.model.localisation.LatLng

import app.usecase.UseCase

interface ReverseGeocodeUseCase :
    UseCase<ReverseGeocodeAddress, ReverseGeocodeUseCase.ReverseGeocodeParams> {
    class ReverseGeocodeParams(var location: LatLng? = null)
}
