/*
 * Returns the long name of the first geocode address component whose types include the requested
 * type, or null.
 */
package app.location3

import com.talnenor.universal.data.feature.localisation.geocode.dto.AddressComponent

class GeocodeLongNameFinder(val components: MutableList<AddressComponent>?) : Function1<String, String?> {
    override fun invoke(type: String): String? = components?.firstOrNull { it.types?.contains(type) == true }?.longName
}
