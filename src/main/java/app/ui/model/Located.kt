/*
 * Gives any item a map position as a single LatLng.
 */
package app.ui.model

import com.talnenor.universal.domain.model.localisation.LatLng

interface Located {

    val latLng: LatLng

}
