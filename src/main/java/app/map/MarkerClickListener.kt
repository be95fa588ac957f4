package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/** Hands a marker click to onClick; its answer tells the map whether the click was consumed. */
class MarkerClickListener(private val onClick: (Marker) -> Boolean) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean = onClick(marker)
}
