/*
 * Drives the delivery-address map screen by handing the delivery-specific map controller, search
 * sheet and binding to the LocalisationMapFragment base. In onViewCreated it connects map camera
 * events to reverse geocoding and subscribes to the view model's LiveData. Locations reported when
 * the camera goes idle feed the view model's reverse-geocode use case. The resulting updates come
 * back through the observers, which move the map, fill the address field, toggle loading, show
 * error dialogs and replace store markers. The mapAdapter and requireSearchSheet overrides only
 * cast what the base class holds, so they rely on createMapAdapter and createSearchSheet returning
 * these concrete types.
 */
package com.talnenor.universal.feature.localization.delivery

import android.os.Bundle
import android.view.View
import app.event.AnalyticsEventWrapper as AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.delivery.location.DeliveryMapController
import app.delivery.location.DeliverySheetViews
import app.localisation3.LocalisationMapFragment
import app.localisation3.LocationUpdateCallback
import app.localisation3.ReadyAction
import app.map.CameraIdleBinder
import app.map.CameraMoveStartedBinder
import app.map.ReplaceMarkersAction
import app.support.fragmentViewBinding
import app.support.setVisibleOrGone
import app.support.showFragmentDialog
import app.ui.model.Located
import app.ui.model.NearbyStore
import app.ui.model.StoreInfo
import com.fullstory.FS
import com.google.android.gms.maps.SupportMapFragment
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.localisation.LatLng
import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi
import delivery.DeliveryMapViewModel
import delivery.ReverseGeocodeResultCallback
import location.geocode.ReverseGeocodeUseCase
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashMap

class DeliveryMapFragment : LocalisationMapFragment(R.layout.fragment_delivery_map) {

    /**
     * DeliveryMapBinder builds this binding and throws if any required child view of the layout is
     * missing.
     */
    private val binding by fragmentViewBinding(DeliveryMapBinder)

    override val viewModel: DeliveryMapViewModel by viewModel()

    /**
     * Always reports the location permission as granted to the base class.
     */
    override val isLocationGranted get() = true

    public override fun createMapAdapter(mapFragment: SupportMapFragment) = DeliveryMapController(mapFragment)

    public override val mapAdapter: DeliveryMapController get() {
        return super.mapAdapter as DeliveryMapController
    }

    override fun createSearchSheet() = DeliverySheetViews(binding)

    override val requireSearchSheet: DeliverySheetViews get() {
        return searchSheet as DeliverySheetViews
    }

    override val mapBinding get() = binding.includeDeliveryMap

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.trackEvent("home.localise.map", "delivery")

        // Reverse-geocodes every location reported by the map
        val onLocationChanged: (LatLng) -> Unit = { latLng ->
            val mapViewModel = viewModel
            mapViewModel.findingLocation.setValue(true)
            mapViewModel.reverseGeocodeUseCase.execute(
                mapViewModel.viewModelScope,
                ReverseGeocodeUseCase.ReverseGeocodeParams(latLng),
                ReverseGeocodeResultCallback(mapViewModel, latLng)
            )
        }
        // The same callback is stored on the controller and also wrapped for camera-idle events.
        // Because it sets findingLocation to true, it drives the loading state through the
        // findingLocation observer below.
        val locationController = mapAdapter.locationController
        locationController.onLocationChanged = onLocationChanged
        // A single mutable flag is shared by the camera-idle and camera-move-started handlers, so
        // a write by one is visible to the other.
        val moveState = kotlin.jvm.internal.Ref.BooleanRef()
        // map!! throws NullPointerException if the controller has no map at this point in
        // onViewCreated.
        locationController.map!!.mapState.submit(
            CameraIdleBinder(LocationUpdateCallback(moveState, locationController, onLocationChanged))
        )
        locationController.map!!.mapState.submit(
            CameraMoveStartedBinder(ReadyAction(moveState, locationController))
        )

        requestLocationPermission()
        // Tapping my-location and tapping retry both re-run the same permission request.
        searchSheet.onMyLocationClick = { requestLocationPermission() }
        searchSheet.onRetryClick = { requestLocationPermission() }
        // Shows the loading state on the locate button and the sheet as soon as a location is
        // requested, before any reverse-geocode result arrives.
        mapAdapter.locationController.onLocationRequested = {
            updateLocateButton(true)
            requireSearchSheet.setLoading(true)
        }

        // The !! here, and in the address and store observers, means a null emission throws
        // instead of being ignored.
        viewModel.done.observe(viewLifecycleOwner, DeliveryMapObserver { lastLocated: Located? ->
            this.mapAdapter.moveTo(lastLocated!!)
        })
        // The address text is masked for FullStory capture right after it is set, and the same
        // string is sent as the analytics input.
        viewModel.address.observe(viewLifecycleOwner, DeliveryMapObserver { storeInfo: StoreInfo? ->
            val textFiled = requireSearchSheet.binding.searchAddress.editText
            textFiled.setText(storeInfo!!.toString())
            FS.mask(textFiled)
            val address = storeInfo.toString()
            val analytics = analyticsTracker.analytics
            HashMap<String, Any>()
            analytics.track(
                AnalyticsEvent(mapOf("event_name" to "localise_storefinder", "input" to address))
            )
        })
        viewModel.findingLocation.observe(viewLifecycleOwner, DeliveryMapObserver { isFinding: Boolean ->
            updateLocateButton(isFinding)
            requireSearchSheet.setLoading(isFinding)
        })
        // Search is disabled before the dialog is shown, and the dialog factory receives this
        // fragment along with the error data.
        viewModel.deliveryNotAvailable.observe(viewLifecycleOwner, DeliveryMapObserver { data: DeliveryNotAvailableUi ->
            analyticsTracker.trackLocalisationError("delivery")
            analyticsTracker.trackLocalisationFailure("Delivery not available", "delivery", mapAdapter.locationController.lastLocation)
            requireSearchSheet.setSearchEnabled(false)
            showFragmentDialog("delivery_not_available_dialog", DeliveryNotAvailableFactory(data, this))
        })
        // The selected item is set before the replace-markers action is submitted, because that
        // action is built from the controller itself.
        viewModel.storesLocation.observe(viewLifecycleOwner, DeliveryMapObserver { nearByStores: NearbyStore? ->
            mapAdapter.run {
                selectedItem = nearByStores!!
                mapState.submit(ReplaceMarkersAction(this))
            }
        })
        // Uses the same dialog tag as the delivery-not-available case, but with an empty fragment
        // factory, so no error data is passed.
        viewModel.timePickerNotAvailable.observe(viewLifecycleOwner, DeliveryMapObserver { _: Unit? ->
            analyticsTracker.trackLocalisationError("delivery")
            analyticsTracker.trackLocalisationFailure("Time picker not available", "delivery", mapAdapter.locationController.lastLocation)
            showFragmentDialog("delivery_not_available_dialog", EmptyFragmentFactory)
        })
        // One flag drives both views: search is enabled exactly when the address error text is
        // hidden.
        viewModel.noSavedAddress.observe(viewLifecycleOwner, DeliveryMapObserver { hasError: Boolean ->
            requireSearchSheet.setSearchEnabled(!hasError)
            mapBinding.tvAddressError.setVisibleOrGone(hasError)
        })

        // The permission request is issued again after all observers are registered.
        requestLocationPermission()
    }
}
