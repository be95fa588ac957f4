/*
 * Minimal Located implementation that carries only a coordinate.
 */
package app.ui.model

import com.talnenor.universal.domain.model.localisation.LatLng

data class SimplePositionUi(override val latLng: LatLng) : Located
