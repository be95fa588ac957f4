package com.talnenor.universal.feature.localization.collection

import analytics.trackScreen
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
import localisation.LocalisationBottomSheet
import app.localisation3.LocalisationMapFragment
import app.localisation3.MapController
import app.map.CameraOptions
import app.map.ClearMapAction
import app.map.ReplaceMarkersAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.location.CollectionStoreViewModel

class CollectionMapFragment : LocalisationMapFragment(R.layout.fragment_collection_map) {

    var params: CollectionParams? = null
    lateinit var mStoreAdapter: NearbyOutletAdapter

    override val viewModel: CollectionStoreViewModel by viewModel()

    val binding: FragmentCollectionMapBinding by fragmentViewBinding(this, FragmentCollectionMapBinding::bind)

    override val searchSheet: NearbyOutletSheetView
        get() = bottomSheet as NearbyOutletSheetView

    override val mapAdapter: CollectionMapView
        get() = super.mapAdapter as CollectionMapView

    override val mapBinding: IncludeCollectionMapBinding
        get() = binding.includeCollectionMap

    override fun createSearchSheet(): LocalisationBottomSheet =
        NearbyOutletSheetView(binding)

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker().trackScreen("home.localise.map", "collection")
        params = arguments?.getParcelable("fragment:params")
        // Must be assigned before the observers below are registered, because they call select and
        // submitList on it.
        mStoreAdapter = NearbyOutletAdapter()
        searchSheet.binding.bottomSheetPin.rcNearByOutlet.adapter = mStoreAdapter
        // Map taps and list taps both go through selectedAddress, so the one observer keeps the
        // list, the camera and the map location in step.
        mapAdapter.onItemSelected = { store -> viewModel.selectedAddress.value = store }
        mStoreAdapter.onItemSelected = { store ->
            analyticsTracker().trackOrderDetailsChange(store.id)
            viewModel.selectedAddress.value = store
        }
        viewModel.selectedAddress.observe(viewLifecycleOwner) { nearby ->
            mStoreAdapter.select(nearby!!)
            val adapter = mapAdapter
            // Keeps the current zoom so selecting a store only recentres the map.
            adapter.map.moveCamera(nearby.latLng, CameraOptions(adapter.mapState.zoom, true))
            adapter.updateLocation(nearby)
            searchSheet.setSearchEnabled(true)
        }
        viewModel.lastKnownAddress.observe(viewLifecycleOwner) { nearby ->
            analyticsTracker().trackOrderDetailsChange(nearby.id)
            mapAdapter.updateLocation(nearby)
            mStoreAdapter.select(nearby)
            searchSheet.setSearchEnabled(true)
            mapAdapter.moveTo(nearby)
        }
        viewModel.focusedLocation.observe(viewLifecycleOwner) { location ->
            mapAdapter.moveTo(location!!)
        }
        viewModel.nearbyStores.observe(viewLifecycleOwner) { nearby ->
            binding.bottomSheetPin.rcNearByOutlet.setVisible()
            mStoreAdapter.submitList(nearby)
            val adapter = mapAdapter
            // Clearing before adding keeps only the latest stores for ReplaceMarkersAction to
            // draw, so stale markers are dropped.
            adapter.stores.clear()
            adapter.stores.addAll(nearby)
            adapter.map.runOnMap(ReplaceMarkersAction(adapter))
        }
        viewModel.noStoresEvent.observe(viewLifecycleOwner) {
            // Dialog only for sheet states other than 1 to 4
            if (searchSheet.behavior.state != 1) {
                val state = searchSheet.behavior.state
                if (state != 2 && state != 3 && state != 4) {
                    showFragmentDialog("collection_not_available_dialog") { CollectionNotAvailableFragment() }
                }
            }
            analyticsTracker().trackLocalisationSummary("collection")
            analyticsTracker().trackLocalisationFailure(
                "Not having store nearby",
                "collection",
                mapAdapter.mapState.location
            )
            val storeAdapter = mStoreAdapter
            // Items are replaced directly rather than through submitList, so the full refresh
            // below is needed to empty the list.
            storeAdapter.items = emptyList()
            storeAdapter.notifyDataSetChanged()
            // Throws if the map holder is null.
            mapAdapter.mapState.mapHolder!!.map.runOnMap(ClearMapAction)
            searchSheet.setSearchEnabled(false)
        }
        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            showLoading(isLoading)
            searchSheet.setLoading(isLoading)
        }
        viewModel.loadFailedEvent.observe(viewLifecycleOwner) {
            searchSheet.setSearchEnabled(false)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            analyticsTracker().trackLocalisationSummary("collection")
            analyticsTracker().trackLocalisationFailure(
                "Time picker not available",
                "collection",
                mapAdapter.mapState.location
            )
            // Unlike the no-stores case, this shows the dialog whatever state the sheet is in.
            binding.bottomSheetPin.rcNearByOutlet.setGone()
            showFragmentDialog("collection_not_available_dialog") { CollectionNotAvailableFragment() }
        }
        viewModel.locationMapper.observe(viewLifecycleOwner) { location ->
            viewModel.loadNearbyStores(location!!.toLatLng())
        }
        mapBinding.ivPin.setGone()

        // Get nearby stores
        if (params?.latitude != null && params?.longitude != null) {
            viewModel.loadNearbyStores(LatLng(params?.latitude!!, params?.longitude!!))
        } else {
            requestLocationPermission()
        }
    }

    override fun isLocationGranted(): Boolean {
        return false
    }

    override fun createMapAdapter(fragment: SupportMapFragment): MapController {
        return CollectionMapView(fragment)
    }

    companion object
}
