package com.talnenor.universal.feature.localization.delivery.searchzipcode

import app.marketconfig.api.FieldValidators
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.localisation3.DeliveryRouter
import app.delivery.location.SuggestPickupFragmentFactory
import app.location3.ReverseGeocodeMapper
import app.storetime.TimePickerDialogFragment
import app.support.fragmentViewBinding
import app.support.showFragmentDialog
import app.usecase.UseCase
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentDeliverySearchZipcodeBinding
import com.talnenor.universal.feature.localization.delivery.DeliveryNotAvailableBottomSheet
import delivery.DeliveryViewModel
import delivery.SavedAddressesCallback
import geocode.GeocodeService
import delivery.searchzipcode.ui.AddressSearchHandler
import delivery.searchzipcode.ui.AddressTextUpdater
import delivery.searchzipcode.ui.DeliveryNotAvailableHandler
import delivery.searchzipcode.ui.LocalisationAddressSheet
import delivery.searchzipcode.ui.NoOpUnitConsumer
import delivery.searchzipcode.ui.SavedAddressListHandler
import delivery.searchzipcode.ui.SearchButtonEnabler
import delivery.searchzipcode.ui.SearchButtonToggle
import delivery.searchzipcode.ui.SubmitZipcodeSearch
import delivery.searchzipcode.ui.UnavailableMessageHandler
import delivery.searchzipcode.ui.ZipcodeAddressSelected
import delivery.searchzipcode.ui.ZipcodeTextChanged
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseFragment

/**
 * Delivery by zipcode: the zipcode typed in the search sheet, or a saved address picked from its
 * list, is looked up for the store that delivers there. A store found becomes the delivery
 * disposition (ASAP, or a time from the picker) and the menu follows.
 */
class DeliverySearchZipcodeFragment : BaseFragment(R.layout.fragment_delivery_search_zipcode) {

    val viewModel: DeliveryViewModel by viewModel()

    private val binding by fragmentViewBinding(FragmentDeliverySearchZipcodeBinding::bind)

    private val deliveryRouter: DeliveryRouter by inject()

    private val fieldValidators: FieldValidators by inject()

    /** Geocoding, which finds the addresses matching the typed text. */
    internal val geocodeSource: GeocodeService by inject()
    internal val geocodeMapper: ReverseGeocodeMapper by inject()

    internal lateinit var searchPresenter: LocalisationAddressSheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchPresenter = LocalisationAddressSheet(binding).apply {
            onQueryChanged = ZipcodeTextChanged(this@DeliverySearchZipcodeFragment)
            onItemSelected = ZipcodeAddressSelected(this@DeliverySearchZipcodeFragment)
            searchBinding.rcSavedAddressResult.adapter = addressAdapter
        }
        with(searchPresenter.searchBinding) {
            // The search button is enabled while the zipcode validates, and searches for it; the
            // addresses matching the text typed (a zipcode or a street) are listed to pick from.
            val enabler = SearchButtonEnabler(this, searchPresenter)
            val addressSearch = AddressSearchHandler(this@DeliverySearchZipcodeFragment)
            // An empty field is no zipcode: Search stays off and Confirm shows the field's error.
            vSearchZipcode.onValidator = fieldValidators::requiredField
            enabler()
            vSearchZipcode.onTextChanged = {
                enabler()
                addressSearch(vSearchZipcode.getString())
            }
            actionView.setOnClickListener { searchPresenter.onQueryChanged(vSearchZipcode.getString()) }
        }
        binding.addressSheet.confirmButton.setOnClickListener {
            if (searchPresenter.searchBinding.vSearchZipcode.validateText()) SubmitZipcodeSearch(this).invoke()
        }

        viewModel.loadingState.observe(viewLifecycleOwner, SearchButtonToggle(this))
        viewModel.deliveryAddress.observe(viewLifecycleOwner) { address -> address?.let(AddressTextUpdater(this)) }
        viewModel.savedAddresses.observe(viewLifecycleOwner) { addresses ->
            SavedAddressListHandler(this).invoke(addresses.filterNotNull())
        }
        viewModel.error.observe(viewLifecycleOwner, UnavailableMessageHandler(this))
        // No store delivers there: the not-available sheet, whose nearest store open for
        // collection is then suggested for pick-up.
        viewModel.deliveryNotAvailable.observe(viewLifecycleOwner) { notAvailable ->
            DeliveryNotAvailableHandler(this).invoke(notAvailable)
            childFragmentManager.executePendingTransactions()
            (childFragmentManager.findFragmentByTag("delivery_not_available_dialog") as? DeliveryNotAvailableBottomSheet)
                ?.onSuggestSelected = { suggest ->
                    showFragmentDialog("suggest_pickup_dialog") { SuggestPickupFragmentFactory(suggest).invoke() as DialogFragment }
                }
        }
        // The store takes no ASAP order now: its time picker sets the order time.
        viewModel.timePicker.observe(viewLifecycleOwner) { arg ->
            showFragmentDialog("TimePickerDialog") {
                TimePickerDialogFragment(arg).apply {
                    onTimeSelected = { time -> viewModel.setOrderTime(time) }
                    onDismissed = NoOpUnitConsumer
                }
            }
        }
        // The disposition and its order time are set: ordering goes on at the menu.
        viewModel.orderTimeSet.observe(viewLifecycleOwner) { deliveryRouter.navigateToMenu() }

        viewModel.getAllSavedAddressUseCase.execute(
            viewModel.viewModelScope, UseCase.UseCaseCompanion(), SavedAddressesCallback(viewModel)
        )
    }
}
