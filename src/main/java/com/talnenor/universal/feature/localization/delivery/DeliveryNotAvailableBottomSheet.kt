/*
 * Shows a bottom sheet saying delivery is unavailable and looks for a nearby store to offer as
 * pickup instead. create stores the DeliveryNotAvailableUi in the arguments, and onCreate reads it
 * back into params. onViewCreated fills the title and description, connects the outlet list and
 * observers, then starts the nearby-store search when coordinates exist. The view model answers
 * through suggestPickUpEvent, which forwards the suggestion to onSuggestSelected, or
 * storeNotFoundEvent, which shows a toast; both then dismiss the sheet.
 */
package com.talnenor.universal.feature.localization.delivery

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.support.fragmentViewBinding
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.databinding.DialogDeliveryNotAvailableBottomSheetBinding
import com.talnenor.universal.domain.model.localisation.LatLng
import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi
import com.talnenor.universal.presentation.model.SuggestPickupUi
import app.helpers.emptyIfNull
import app.localisation.LocalisationAnalytics
import app.localisation.SuggestPickupViewModel
import app.delivery.location.NearbyOutletAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.localisation.query.NearbyStoresQuery
import app.ui.model.NearbyStore

class DeliveryNotAvailableBottomSheet :
    BaseBottomSheetDialogFragment(R.layout.dialog_delivery_not_available_bottom_sheet) {

    companion object {
        /**
         * When ui is null no arguments are set, so params stays null, both texts are empty and no
         * store search starts.
         */
        fun create(ui: DeliveryNotAvailableUi?): DeliveryNotAvailableBottomSheet {
            return DeliveryNotAvailableBottomSheet().apply {
                if (ui != null) {
                    arguments = FragmentParams.toBundle(ErrorBundleFragmentParam(ui))
                }
            }
        }
    }

    internal val binding by fragmentViewBinding(DialogDeliveryNotAvailableBottomSheetBinding::bind)
    internal var params: ErrorBundleFragmentParam? = null
    private val viewModel: SuggestPickupViewModel by viewModel()
    internal val service: LocalisationAnalytics by inject()
    private val adapter = NearbyOutletAdapter()

    var onSearchSelected: ((NearbyStore) -> Unit)? = null
    /**
     * Called before the sheet is dismissed; if nobody has set it, the suggestion is dropped.
     */
    var onSuggestSelected: ((SuggestPickupUi) -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are missing, params stays null and every later read falls back to empty
        // text or skips the search.
        params = arguments?.getParcelable("fragment:params")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            tvDescription.text = params?.data?.description.emptyIfNull()
            tvTitle.text = params?.data?.title.emptyIfNull()
            btnClose.setOnClickListener { dismiss() }
            // A tapped outlet goes to the view model rather than straight to onSuggestPickup, so
            // the result arrives through the suggestPickUpEvent observer below.
            adapter.onItemClick = { viewModel.handleNavigateToSuggestPickup(it) }
            rcNearByOutlet.adapter = adapter
        }

        viewModel.suggestPickUpEvent.observe(viewLifecycleOwner) {
            service.trackSelectOutletNearBy()
            onSuggestSelected?.invoke(it)
            dismiss()
        }

        viewModel.storeNotFoundEvent.observe(viewLifecycleOwner) {
            service.trackOutletNotFoundWhenSearching()
            Toast.makeText(
                requireContext(),
                getString(R.string.message_cannot_find_stores),
                Toast.LENGTH_SHORT
            ).show()
            dismiss()
        }

        val lat = params?.data?.lat
        val lng = params?.data?.lng
        val status = params?.data?.statusStore
        // The search needs both coordinates; if either is null, nothing here sets loading to true.
        if (lat != null && lng != null) {
            val latLng = LatLng(lat, lng)
            val titleSearch = params?.data?.titleForChooseNearbyStore.emptyIfNull()
            // Load the stores around the location, then pick the nearest one
            viewModel.run {
                loading.value = true
                // The callback gets the loaded stores and passes them to findNearestStore with the
                // original location, the store status and the title text.
                getNearbyStores(viewModelScope, NearbyStoresQuery.NearbyStoresParams(lat, lng, 5)) {
                    findNearestStore(latLng, it, status, titleSearch)
                }
            }
        }
        // This observer is registered after loading was set to true, but LiveData delivers the
        // current value when observing starts, so the progress bar still appears.
        viewModel.loading.observe(viewLifecycleOwner) { binding.progressBar.isVisible = it }
    }
}
