/*
 * Shows nearby collection outlets on a map and in a bottom-sheet list, and keeps both in step
 * through view-model observers registered in onViewCreated. A tap on a map marker and a tap on a
 * list row both write the store into selectedAddress, so one observer highlights the row, moves
 * the camera, updates the location and enables search. Stores load from the latitude and longitude
 * in the fragment arguments if both are present, and otherwise after a location permission
 * request. Each location update reloads the stores. nearbyStores replaces the list and markers,
 * while noStoresEvent and errorEvent clear or hide them and can show the not-available dialog.
 */
package com.talnenor.universal.feature.localization.collection

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.collection.map.CollectionMapView
import app.collection.map.NearbyOutletAdapter
import app.collection.map.NearbyOutletSheetView
import com.google.android.gms.maps.SupportMapFragment
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentCollectionMapBinding
import com.talnenor.universal.databinding.IncludeCollectionMapBinding
import com.talnenor.universal.domain.model.localisation.LatLng
import app.support.fragmentViewBinding
import app.support.setGone
import app.support.setVisible
import app.support.showFragmentDialog
import app.helpers.toLatLng
import app.localisation3.SearchBottomSheet as LocalisationBottomSheet
import com.talnenor.universal.widget.bottomsheet.BottomSheetLayout
import app.tags.TaggedList
import app.localisation3.LocalisationMapFragment
import app.localisation3.MapController
import app.localisation3.behavior
import app.localisation3.updateLocation
import app.map.ClearMapAction
import app.map.ReplaceMarkersAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.location.CollectionStoreViewModel

class CollectionMapFragment : LocalisationMapFragment(R.layout.fragment_collection_map) {

    /**
     * Read from the "fragment:params" argument in onViewCreated; stays null when no such argument
     * was given.
     */
    var params: CollectionParams? = null
    /**
     * Assigned in onViewCreated before any observer can run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mStoreAdapter: NearbyOutletAdapter

    override val viewModel: CollectionStoreViewModel by viewModel()

    val binding: FragmentCollectionMapBinding by fragmentViewBinding(FragmentCollectionMapBinding::bind)

    /**
     * The cast throws ClassCastException unless bottomSheet is a NearbyOutletSheetView, the type
     * that createSearchSheet returns.
     */
    override val searchSheet: NearbyOutletSheetView
        get() = bottomSheet as NearbyOutletSheetView

    /**
     * The cast throws unless the base map adapter is a CollectionMapView, which createMapAdapter
     * returns.
     */
    override val mapAdapter: CollectionMapView
        get() = super.mapAdapter as CollectionMapView

    override val mapBinding: IncludeCollectionMapBinding
        get() = binding.includeCollectionMap

    override fun createSearchSheet(): LocalisationBottomSheet =
        NearbyOutletSheetView(binding.nearbyOutletSheet)

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker().trackEvent("home.localise.map", "collection")
        params = arguments?.getParcelable("fragment:params")
        mStoreAdapter = NearbyOutletAdapter()
        binding.bottomSheetPin.rcNearByOutlet.adapter = mStoreAdapter
        // Marker taps and list taps both end in selectedAddress, so the UI reactions live only in
        // its observer.
        mapAdapter.onStoreSelected = { store -> viewModel.selectedAddress.value = store }
        mStoreAdapter.onItemSelected = { store ->
            analyticsTracker().trackOrderDetailsChange(store.id)
            viewModel.selectedAddress.value = store
        }
        viewModel.selectedAddress.observe(viewLifecycleOwner) { nearby ->
            mStoreAdapter.selectStore(nearby!!)
            val adapter = mapAdapter
            // Passes true here, whereas the lastKnownAddress path calls the one-argument moveTo.
            adapter.moveTo(nearby, true)
            adapter.updateLocation(nearby)
            searchSheet.setSearchEnabled(true)
        }
        // Same updates as a user selection, but it logs the store id and never writes
        // selectedAddress.
        viewModel.lastKnownAddress.observe(viewLifecycleOwner) { nearby ->
            analyticsTracker().trackOrderDetailsChange(nearby.id)
            mapAdapter.updateLocation(nearby)
            mStoreAdapter.selectStore(nearby)
            searchSheet.setSearchEnabled(true)
            mapAdapter.moveTo(nearby)
        }
        viewModel.selectedAddressLiveData.observe(viewLifecycleOwner) { location ->
            mapAdapter.moveTo(location!!)
        }
        viewModel.nearbyStores.observe(viewLifecycleOwner) { nearby ->
            binding.bottomSheetPin.rcNearByOutlet.setVisible()
            mStoreAdapter.submitList(nearby)
            val adapter = mapAdapter
            // The shared stores list is emptied and refilled before ReplaceMarkersAction is
            // submitted, so the action is queued only after the list holds exactly the new stores.
            adapter.stores.clear()
            adapter.stores.addAll(nearby)
            adapter.mapState.submit(ReplaceMarkersAction(adapter))
        }
        viewModel.noStoresEvent.observe(viewLifecycleOwner) {
            // Dialog only for sheet states other than expanded, collapsed, peek and 4
            if (searchSheet.behavior.state != BottomSheetLayout.STATE_EXPANDED) {
                // Example: EXPANDED, COLLAPSED, PEEK or 4 shows no dialog; any other state shows
                // it. The analytics and clearing below run in every case.
                val state = searchSheet.behavior.state
                if (state != BottomSheetLayout.STATE_COLLAPSED && state != BottomSheetLayout.STATE_PEEK && state != 4) {
                    showFragmentDialog("collection_not_available_dialog") { CollectionNotAvailableFragment() }
                }
            }
            analyticsTracker().trackLocalisationSummary()
            analyticsTracker().trackLocalisationFailure(
                "Not having store nearby",
                "collection",
                mapAdapter.getLocation()
            )
            val storeAdapter = mStoreAdapter
            // An empty tagged list (no store selected) replaces the items.
            storeAdapter.submitList(TaggedList(emptyList()))
            // Forces a full rebind of every visible row after the empty list is submitted.
            storeAdapter.notifyDataSetChanged()
            mapAdapter.mapState.submit(ClearMapAction)
            // Search stays off until a later address emission turns it back on.
            searchSheet.setSearchEnabled(false)
        }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            showLoading(isLoading)
            searchSheet.setLoading(isLoading)
        }
        // Only disables search; errorEvent also hides the list and always shows the dialog,
        // whatever the sheet state.
        viewModel.errorState.observe(viewLifecycleOwner) {
            searchSheet.setSearchEnabled(false)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            analyticsTracker().trackLocalisationSummary()
            analyticsTracker().trackLocalisationFailure(
                "Time picker not available",
                "collection",
                mapAdapter.getLocation()
            )
            binding.bottomSheetPin.rcNearByOutlet.setGone()
            showFragmentDialog("collection_not_available_dialog") { CollectionNotAvailableFragment() }
        }
        // Every location emission starts a new nearby-store load; the !! throws on a null
        // location.
        viewModel.locationLiveData.observe(viewLifecycleOwner) { location ->
            viewModel.loadNearbyStores(toLatLng(location!!))
        }
        // Hides the pin image view.
        mapBinding.ivPin.setGone()

        // Get nearby stores
        if (params?.lat != null && params?.lng != null) {
            viewModel.loadNearbyStores(LatLng(params?.lat!!, params?.lng!!))
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Always returns false, whatever permission the app actually holds.
     */
    override val isLocationGranted: Boolean get() {
        return false
    }

    /**
     * Must return a CollectionMapView, because the mapAdapter override casts to that type.
     */
    override fun createMapAdapter(fragment: SupportMapFragment): MapController {
        return CollectionMapView(fragment)
    }

    companion object
}
