/*
 * Returns the name of the first Places address component that lists the given type, or null.
 */
package app.location3

import com.google.android.libraries.places.api.model.AddressComponent

class PlacesNameFinder(val components: List<AddressComponent>?) : Function1<String, String?> {
    override fun invoke(type: String): String? = components?.firstOrNull { it.types.contains(type) }?.name
}
