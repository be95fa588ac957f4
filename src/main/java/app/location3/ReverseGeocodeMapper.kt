/*
 * Contract for reading a geocode response either as one reverse-geocoded address or as
 * coordinates; both methods may return null.
 */
package app.location3

import com.talnenor.universal.data.feature.localisation.geocode.dto.GeocodeDataDto
import com.talnenor.universal.domain.model.ReverseGeocodeAddress
import com.talnenor.universal.domain.model.localisation.LatLng

interface ReverseGeocodeMapper {
    fun toAddress(dto: GeocodeDataDto): ReverseGeocodeAddress?
    fun toLatLng(dto: GeocodeDataDto): LatLng?
}
