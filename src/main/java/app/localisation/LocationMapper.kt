/*
 * Contract converting a domain LatLng into an Android Location with a provider name.
 */
package app.localisation

import android.location.Location
import com.talnenor.universal.domain.model.localisation.LatLng

interface LocationMapper {
    fun toLocation(latLng: LatLng, name: String = ""): Location
}
