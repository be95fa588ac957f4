package app.map

import com.google.android.gms.maps.model.Marker

/** Holds data for a [Marker] added to a [GoogleMap] */
abstract class MarkerItem {

    /**
     * By default this does nothing; subclasses update their marker from data.
     */
    open fun bindMarker(marker: Marker, data: Any?) {}

    /**
     * This is null until the item's marker has been added to a map.
     */
    var marker: Marker? = null
}
