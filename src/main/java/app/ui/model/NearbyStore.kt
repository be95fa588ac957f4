/*
 * Store listing contract: nullable id, name and description, plus a non-null address and
 * coordinates.
 */
package app.ui.model

import com.talnenor.universal.domain.model.localisation.LatLng

interface NearbyStore : Located {

    val id: String?

    val name: String?

    val description: String?

    val address: String

    override val latLng: LatLng

}
