/*
 * Base map screen that connects a subclass-built map controller and search bottom sheet to a
 * LocalisationViewModel, analytics and the host activity. Setup happens in order: onAttach
 * captures the host's ActionContext and back handling, onCreate creates the location settings
 * controller and permission helper as lifecycle observers, and onViewCreated builds the map and
 * sheet, then wires the sheet's callbacks and the view model's observers. User actions flow from
 * sheet callbacks into view model use cases, and results come back through observed view model
 * streams that reshape the sheet, move the map or show dialogs. The location path is
 * requestLocationPermission, then the settings controller, then resultCallback, then
 * findCurrentLocationUseCase, then locationLiveData, then updateLocation on the map. mMapAdapter
 * and mSearchSheet are lateinit, so anything reading them must run after onViewCreated has
 * assigned them.
 */
package app.localisation3

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.snackbar.Snackbar
import com.talnenor.universal.R
import com.talnenor.universal.widget.textfield.CustomSearchTextField
import app.address.LocalisationAddressUseCase
import app.adapter.ViewHolderListAdapter
import app.analytics.events2.CtaBuilder
import app.analytics.events2.customerType
import app.analytics.events2.marketingOptIn
import app.binding.LocalisationMapBinding
import app.delivery.location.LocalisationMapAddressHolderFactory
import app.event.UserLocation
import app.localisation.AddressListResultAction
import app.localisation.LocalisationAnalytics
import app.localisation.LocalisationViewModel
import app.localisation.LocationResultAction
import app.support.hideKeyboard
import app.support.setBottomMargin
import app.ui.model.Matchable
import app.support.setGone
import app.support.setVisible
import app.support.showErrorDialog
import app.support.showFragmentDialog
import app.support.showInfoDialog
import app.ui.model.AddressDetails
import app.ui.model.StoreInfo
import app.ui.model.StoreSearchItem
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import app.usecase.UseCase
import location.permission.LocationPermissionHelper
import location2.LocationSettingsController
import org.koin.android.ext.android.get
import ui.base.BaseFragment

abstract class LocalisationMapFragment(
    @LayoutRes contentLayoutId: Int,
) : BaseFragment(contentLayoutId),
    NoticeProvider {

    /**
     * Resolved from Koin on first access, with synchronized initialisation, so the tracker is
     * created once per fragment.
     */
    private val analyticsTrackerLazy: LocalisationAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * Null when the host context does not implement ActionContext; every use is a safe call, so
     * back and completion notifications are then skipped.
     */
    private var listener: LocalisationFragment.ActionContext? = null

    abstract val mapBinding: LocalisationMapBinding

    abstract val viewModel: LocalisationViewModel

    private lateinit var mSearchSheet: SearchBottomSheet

    abstract val isLocationGranted: Boolean

    private lateinit var fineLocationPermissionHelper: LocationPermissionHelper

    private lateinit var mFindMyLocationAction: LocationSettingsController

    protected lateinit var mMapAdapter: MapController

    /**
     * These accessors all return the same lateinit sheet or map, and reading them before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    open val mapAdapter: MapController get() = mMapAdapter

    open val requireSearchSheet: SearchBottomSheet get() = mSearchSheet

    open val searchSheet: SearchBottomSheet get() = mSearchSheet

    protected val bottomSheet: SearchBottomSheet get() = mSearchSheet

    /**
     * Called once per view creation from onViewCreated, before any sheet callback is assigned.
     */
    abstract fun createSearchSheet(): SearchBottomSheet
    /**
     * Receives the SupportMapFragment found under R.id.fragmentMap in childFragmentManager, so a
     * subclass layout must host that child fragment.
     */
    abstract fun createMapAdapter(mapFragment: SupportMapFragment): MapController

    final override fun presenter(): NoticePresenter = ErrorNoticePresenter()

    final override fun ownerList(): NoticePresenter.OwnerList = NoticePresenter.OwnerList(viewModel)

    val analyticsTracker get() = analyticsTrackerLazy

    fun analyticsTracker() = analyticsTrackerLazy

    /**
     * Waits until the lifecycle reaches CREATED before checking Play services, because the check
     * needs a context.
     */
    init {
        // Check Google Play services availability once the fragment is created
        lifecycleScope.launchWhenCreated {
            checkPlayServices()
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? LocalisationFragment.ActionContext
        // Bound to this fragment's lifecycle, so it stops intercepting back presses once the
        // fragment is destroyed. It notifies the listener before popping the navigation stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            listener?.onBackNavigation()
            findNavController().navigateUp()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both helpers must exist before onViewCreated sets resultCallback and before any call to
        // requestLocationPermission.
        mFindMyLocationAction = LocationSettingsController(this).also { lifecycle.addObserver(it) }
        fineLocationPermissionHelper = LocationPermissionHelper(this).also { lifecycle.addObserver(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.hideKeyboard()

        // The callback receives whether location settings ended up enabled. True starts the
        // loading state and runs the current-location use case. False raises locationErrorEvent,
        // which the observer below handles by disabling and clearing search.
        mFindMyLocationAction.resultCallback = { enabled ->
            mapAdapter.setMyLocationEnabled(enabled)
            if (enabled) {
                // Start looking up the current device location
                viewModel.loading.setValue(true)
                viewModel.findCurrentLocationUseCase.execute(
                    viewModel.viewModelScope,
                    UseCase.UseCaseCompanion(),
                    LocationResultAction(viewModel)
                )
            } else {
                viewModel.locationErrorEvent.setValue(Unit)
            }
        }

        // The cast throws if the view under R.id.fragmentMap is not a SupportMapFragment.
        mMapAdapter = createMapAdapter(
            childFragmentManager.findFragmentById(R.id.fragmentMap) as SupportMapFragment
        )

        mSearchSheet = createSearchSheet().apply {
            bindListeners()
        }

        // Clicks are routed by item type. StoreSearchItem updates the address directly.
        // AddressDetails logs a saved-address CTA and selects it. Any other item is tracked,
        // collapses the sheet and is selected.
        val addressAdapter = LocalisationMapAddressHolderFactory(
            onItemClickListener = { addressItem ->
                when (addressItem) {
                    is StoreSearchItem -> {
                        analyticsTracker.trackLocationSelected(isLocationGranted, addressItem)
                        viewModel.updateAddress(addressItem)
                    }

                    is AddressDetails -> {
                        analyticsTracker.analytics.track(
                            CtaBuilder("delivery_location", "saved address").build()
                        )
                        viewModel.onLocalisationSelected(addressItem)
                    }

                    else -> {
                        analyticsTracker.trackLocationSelected(isLocationGranted, addressItem)
                        mSearchSheet.bottomSheet.collapse()
                        viewModel.onLocalisationSelected(addressItem)
                    }
                }
            }
        )
        // The addresses observer casts this adapter back to ViewHolderListAdapter to submit lists,
        // so replacing it with another type stops list updates.
        mSearchSheet.recyclerView.adapter =
            ViewHolderListAdapter(addressAdapter::create)
        mSearchSheet.bottomSheet.setScrollableView(mSearchSheet.recyclerView)
        // Confirm logs the order CTA with customer type and marketing opt-in, then calls
        // updateAddress with no argument.
        mSearchSheet.onConfirmClickCallback = {
            val tracker = analyticsTracker
            tracker.analytics.track(
                CtaBuilder(
                    "order_cta",
                    "start my order",
                    customerType = tracker.customerType(),
                    marketingOptIn = tracker.marketingOptIn()
                ).build()
            )
            viewModel.updateAddress()
        }
        // The CTA label depends on whether location is already granted. The sheet collapses before
        // the permission flow restarts.
        mSearchSheet.onBackClickCallback = {
            analyticsTracker.analytics.track(
                CtaBuilder(
                    "localise_storefinder",
                    if (isLocationGranted) "find my location" else "Find my nearest Example Restaurant"
                ).build()
            )
            mSearchSheet.bottomSheet.collapse()
            requestLocationPermission()
        }
        // Each query runs the address search with Params(true, query), and AddressListResultAction
        // feeds the results into addressesData.
        mSearchSheet.onSearchingCallback = { query ->
            val params = LocalisationAddressUseCase.Params(true, query)
            viewModel.searchAddressUseCase.execute(
                viewModel.viewModelScope,
                params,
                AddressListResultAction(viewModel)
            )
        }
        mSearchSheet.onIdleCallback = {
            mSearchSheet.toggleContentVisibility()
        }
        mSearchSheet.onClearCallback = {
            mSearchSheet.toggleContentVisibility()
        }
        mSearchSheet.onCloseClickCallback = {
            mSearchSheet.bottomSheet.collapse()
        }

        // Once the map is ready, its bottom margin is the sheet's collapsed height minus the
        // radius_medium dimension, truncated to an int. For example, a 300 px height and 24 px
        // radius give a 276 px margin.
        mMapAdapter.whenMapReady {
            setBottomMargin(mapBinding.root,
                mSearchSheet.bottomSheet.collapsedHeight
                        - resources.getDimension(R.dimen.radius_medium).toInt()
            )
        }

        mapBinding.backButton.setOnClickListener { findNavController().navigateUp() }
        mapBinding.locateButton.setOnClickListener { requestLocationPermission() }

        // Each new location is logged as a user_location event with latitude and longitude before
        // the map moves to it.
        viewModel.locationLiveData.observe(viewLifecycleOwner) { location ->
            analyticsTracker.analytics.track(
                UserLocation(
                    hashMapOf(
                        "event_name" to "user_location",
                        "latitude" to location.latitude,
                        "longitude" to location.longitude
                    )
                )
            )
            mMapAdapter.updateLocation(location)
        }
        viewModel.locationErrorEvent.observe(viewLifecycleOwner) {
            with(mSearchSheet) {
                setSearchEnabled(false)
                clearSearch()
            }
        }
        // The sheet state is chosen only by the first element's type. An empty list shows the
        // header and results view and hides the list. StoreInfo or StoreSearchItem shows the list
        // only while the search field is not idle, and otherwise leaves the views as they are. The
        // list is submitted in every case, including when it is empty.
        viewModel.addressesData.observe(viewLifecycleOwner) { addresses ->
            with(requireSearchSheet) {
                when {
                    addresses.isEmpty() -> {
                        headerView.setVisible()
                        footerView.setGone()
                        resultsView.setVisible()
                        recyclerView.setGone()
                    }

                    addresses.first() is AddressDetails -> {
                        showContentState()
                    }

                    addresses.first() is StoreInfo || addresses.first() is StoreSearchItem -> {
                        if (searchField.state !is CustomSearchTextField.IdleState) {
                            headerView.setGone()
                            footerView.setGone()
                            resultsView.setGone()
                            recyclerView.setVisible()
                        }
                    }

                    else -> {
                        showContentState()
                    }
                }
                // The safe cast means nothing is submitted if the adapter is of another type.
                recyclerView.adapter.let { adapter ->
                    @Suppress("UNCHECKED_CAST")
                    (adapter as? ViewHolderListAdapter<Matchable, *>)?.submitList(addresses)
                }
            }
        }
        viewModel.addressErrorEvent.observe(viewLifecycleOwner) {
            requireSearchSheet.showContentState()
        }
        viewModel.resetEvent.observe(viewLifecycleOwner) {
            showInfoDialog(
                title = getString(R.string.oops),
                message = getString(R.string.error_general_error_message)
            )
        }
        // The event is passed to TimePickerScreenLambda and shown under the tag
        // "TimePickerDialog".
        viewModel.timePickerEvent.observe(viewLifecycleOwner) { event ->
            showFragmentDialog(
                "TimePickerDialog",
                TimePickerScreenLambda(this, event)
            )
        }
        // The message reaches only analytics, and the failure event includes the map's current
        // location. The dialog always shows the same fixed unavailable-for-orders string.
        viewModel.statusMessageEvent.observe(viewLifecycleOwner) { message ->
            analyticsTracker.trackLocalisationError(message)
            analyticsTracker.trackLocalisationFailure(
                "Start order fail",
                message,
                mMapAdapter.getLocation()
            )
            showErrorDialog(
                message = getString(R.string.msg_hut_is_currently_unavailable_to_accept_online_orders)
            )
        }
        // Logs success and a summary before handing completion to the host listener, if one is
        // attached.
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            analyticsTracker.trackSuccessWithDetails()
            analyticsTracker.trackLocalisationSummary()
            listener?.onLocalisationCompleted()
        }
    }

    /**
     * Granted permission runs the settings controller, which continues through resultCallback.
     * Denial raises the same locationErrorEvent as disabled settings.
     */
    fun requestLocationPermission() {
        fineLocationPermissionHelper.requestLocationPermission(
            onGranted = { mFindMyLocationAction.run() },
            onDenied = { viewModel.locationErrorEvent.setValue(Unit) }
        )
    }

    /**
     * Only a non-SUCCESS status acts. A user-resolvable error shows Google's error dialog with
     * request code 1. Anything else shows an indefinite snackbar.
     */
    private fun checkPlayServices() {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(requireContext())
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                val errorDialog = googleApiAvailability.getErrorDialog(this, status, 1)
                errorDialog?.show()
            } else {
                Snackbar.make(
                    requireView(),
                    getString(R.string.msg_google_play_service_unavailable),
                    Snackbar.LENGTH_INDEFINITE
                ).show()
            }
        }
    }

    /** The locate button's pin shows the progress. */
    fun showLoading(isLoading: Boolean?) = updateLocateButton(isLoading)

    /**
     * Only true shows the progress pin. Both null and false show the static my-location pin.
     */
    fun updateLocateButton(isLoading: Boolean?) {
        val findMyLocationPinRes = if (isLoading == true) {
            R.drawable.pin_gradient_progress
        } else {
            R.drawable.ic_pin_my_location
        }
        mapBinding.locateIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), findMyLocationPinRes))
    }
}
