/*
 * Builds an Android Location from a LatLng, setting only latitude and longitude, with the name
 * used as the provider.
 */
package app.localisation

import android.location.Location
import com.talnenor.universal.domain.model.localisation.LatLng

class LocationMapperImpl : LocationMapper {
    override fun toLocation(latLng: LatLng, name: String): Location {
        val lokation = Location(name)
        lokation.setLatitude(latLng.latitude)
        lokation.setLongitude(latLng.longitude)
        return lokation
    }
}
