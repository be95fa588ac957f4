/*
 * Shows nearby stores as pins on a Google map fragment and turns a tap on a pin into a store
 * selection through onStoreSelected. Location, my-location and map-ready calls go to a
 * GoogleMapController that is given this view as its map wrapper during init, while camera moves
 * go through the base adapter's map state at the controller's current zoom. The marker base asks
 * for markerCount, creates one StoreMarkerHolder per marker and configures each by index from
 * stores, so stores must be filled before markers are built. Each holder swaps its pin between the
 * enabled and disabled drawables as bound data changes.
 */
package app.collection.map

import android.content.Context
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.helpers.toLocation
import app.localisation3.GoogleMapController
import app.localisation3.MapController
import app.map.CameraOptions
import app.map.MapSettingsAction
import app.map.MarkerClickBinder
import app.map.MarkerItem
import app.map.MarkerMapAdapter
import app.ui.model.Located
import app.ui.model.NearbyStore
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.localisation.LatLng

class CollectionMapView(mapView: SupportMapFragment) :
    MarkerMapAdapter(mapView), MapController {

    /**
     * Marker index i is configured from stores[i], so changing this list without rebuilding
     * markers leaves pins and stores out of step.
     */
    val stores = mutableListOf<NearbyStore>()
    var onStoreSelected: (NearbyStore) -> Unit = {}
    private val controller = GoogleMapController()

    class StoreMarkerHolder(private val context: Context) : MarkerItem() {

        lateinit var mStore: NearbyStore
        var selected: Boolean = false

        override fun bindMarker(marker: Marker, data: Any?) {
            val store = data as? NearbyStore ?: return
            // A holder counts as selected when the bound store equals its own store, and data that
            // is not a NearbyStore is ignored; the icon is rebuilt only when that flag changes, so
            // repeated binds with the same state create no new bitmap.
            val selected = mStore == store
            if (this.selected == selected)
                return

            marker.setIcon(createIcon(selected))
            this.selected = selected
        }

        // Rasterises the chosen drawable at the pin width and height dimensions; the !! throws if
        // the drawable cannot be loaded.
        fun createIcon(selected: Boolean): BitmapDescriptor {
            val drawable = if (selected) R.drawable.ic_pin_store_enable else R.drawable.ic_pin_store_disabled
            return BitmapDescriptorFactory.fromBitmap(
                ContextCompat.getDrawable(context, drawable)!!.toBitmap(
                    context.resources.getDimensionPixelOffset(R.dimen.icon_pin_width),
                    context.resources.getDimensionPixelOffset(R.dimen.icon_pin_height)))
        }
    }

    init {
        controller.mapWrapper = this
        mapState?.submit(MapSettingsAction)
        // A tap is matched back to a store by the nearest position rather than by marker identity,
        // so two stores at the same point resolve to whichever comes first in stores, and an empty
        // list reports nothing.
        mapState!!.submit(MarkerClickBinder { marker ->
            val position = marker.position
            findNearestStore(LatLng(position.latitude, position.longitude))?.let(onStoreSelected)
            true
        })
    }

    // Store whose position is closest to the given point, or null when there are no stores
    private fun findNearestStore(latLng: LatLng): NearbyStore? {
        val location = latLng.toLocation()
        return stores.minByOrNull { it.latLng.toLocation().distanceTo(location) }
    }

    override fun getLocation(): Location? = controller.getLocation()

    override fun updateLocation(location: Location?) = controller.updateLocation(location)

    override fun setMyLocationEnabled(enabled: Boolean) = controller.setMyLocationEnabled(enabled)

    override fun whenMapReady(block: () -> Unit) = controller.whenMapReady(block)

    override fun moveTo(locatable: Located, animate: Boolean) {
        // Keeps the controller's current zoom and only recentres on the target.
        mapState!!.moveCamera(locatable.latLng, CameraOptions(controller.currentZoom, animate))
    }

    override val markerCount: Int
        get() = stores.size

    override fun createMarker(context: Context): MarkerItem {
        return StoreMarkerHolder(context)
    }

    override fun configureMarker(marker: MarkerItem, marker_options: MarkerOptions, index: Int) {
        val holder = marker as StoreMarkerHolder
        val store = stores[index]
        // The holder keeps its store so later bindMarker calls can compare it against the bound
        // data.
        holder.mStore = store

        val latLng = store.latLng
        // Converts the app LatLng to the Maps LatLng type; a fresh holder's selected flag is
        // false, so new pins start with the disabled icon.
        marker_options.position(com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude))
            .icon(holder.createIcon(holder.selected))
    }
}
