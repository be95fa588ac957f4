/*
 * Serializable latitude/longitude pair; the fixed serial name keeps its encoded type name
 * independent of the Kotlin class name.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.model.GeoLocation")
class GeoLocation2(
    val latitude: Double,
    val longitude: Double
) {
    override fun toString(): String = "GeoLocation(latitude=$latitude, longitude=$longitude)"
}
