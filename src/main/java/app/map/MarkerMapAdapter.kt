package app.map

import android.content.Context
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions

/** Map adapter whose subclasses specify a list of marker data objects and their options */
abstract class MarkerMapAdapter(fragment: SupportMapFragment) : MapAdapter(fragment) {

    abstract fun configureMarker(item: MarkerItem, options: MarkerOptions, position: Int)
    abstract fun createMarker(context: Context): MarkerItem
    /**
     * ReplaceMarkersAction creates this many markers, at positions 0 until markerCount.
     */
    abstract val markerCount: Int
    val markers = arrayListOf<MarkerItem>()

    /** Update markers to match the new data in the marker items */
    fun updateMarkers(data: Any?) {
        // marker!! throws if an item has not been placed yet, so call this only after the markers
        // were added.
        markers.forEach { marker ->
            marker.bindMarker(marker.marker!!, data)
        }
    }
}
