/*
 * Shows one store pin on a Google map and moves its camera, handing location, readiness and
 * my-location calls to a GoogleMapController that points back to this adapter. On the marker side
 * it reports one marker while selectedItem is set and none otherwise. It creates MarkerHolder
 * instances and fills each with the selected store, its position and a pin icon sized from
 * dimension resources. moveTo records each new target as the controller's last location, so
 * getLocation returns it.
 */
package app.delivery.location

import android.content.Context
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.helpers.toLatLng
import app.helpers.toLocation
import app.localisation3.GoogleMapController
import app.localisation3.MapController
import app.map.CameraOptions
import app.map.MapSettingsAction
import app.map.MarkerItem
import app.map.MarkerMapAdapter
import app.ui.model.Located
import app.ui.model.NearbyStore
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.talnenor.universal.R

class DeliveryMapController(fragment: SupportMapFragment) : MarkerMapAdapter(fragment), MapController {

    /**
     * Drives markerCount and configureMarker; setting it to null drops the marker count to 0.
     */
    var selectedItem: NearbyStore? = null

    /**
     * Built with mapWrapper set to this adapter, so the two refer to each other; moveTo reads and
     * writes its lastLocation and reads its currentZoom.
     */
    val locationController = GoogleMapController().also { it.mapWrapper = this }

    init {
        // The safe call skips the settings action when mapState is null at construction.
        mapState?.submit(MapSettingsAction)
    }

    override fun moveTo(position: Located, animate: Boolean) {
        val latLng = position.latLng
        // Exact equality on both coordinates: a repeat move to the same point returns early
        // without touching the camera, while any difference, however small, moves it.
        locationController.lastLocation?.let {
            if (it.latitude == latLng.latitude && it.longitude == latLng.longitude) {
                return
            }
        }
        // Stored before the camera call so getLocation already reflects the new target; mapState
        // must be non-null here, since the !! throws otherwise.
        locationController.lastLocation = latLng.toLocation()
        mapState!!.moveCamera(latLng, CameraOptions(locationController.currentZoom, animate))
    }

    override fun getLocation(): Location? = locationController.lastLocation

    override fun whenMapReady(callback: () -> Unit) = locationController.whenMapReady(callback)

    override fun updateLocation(location: Location?) = locationController.updateLocation(location)

    override fun setMyLocationEnabled(enabled: Boolean) = locationController.setMyLocationEnabled(enabled)

    override val markerCount: Int get() = if (selectedItem != null) 1 else 0

    override fun configureMarker(holder: MarkerItem, options: MarkerOptions, index: Int) {
        // The cast needs holders made by createMarker, and selectedItem must be set, which matches
        // markerCount being 1 only then.
        holder as MarkerHolder
        holder.item = selectedItem!!
        val latLng = selectedItem!!.latLng
        options.position(latLng.toLatLng())
        // The drawable is rasterised at the icon_pin_width by icon_pin_height pixel sizes before
        // it becomes the marker icon.
        val drawable = ContextCompat.getDrawable(holder.context, R.drawable.ic_pin_store_enable)!!
        options.icon(
            BitmapDescriptorFactory.fromBitmap(
                drawable.toBitmap(
                    holder.context.resources.getDimensionPixelOffset(R.dimen.icon_pin_width),
                    holder.context.resources.getDimensionPixelOffset(R.dimen.icon_pin_height)
                )
            )
        )
    }

    override fun createMarker(context: Context): MarkerItem = MarkerHolder(context)

    class MarkerHolder(val context: Context) : MarkerItem() {
        var item: NearbyStore? = null
    }
}
