package com.talnenor.universal.feature.localization.delivery

import app.localisation3.GoogleMapController
import app.localisation3.SearchBottomSheet
import com.talnenor.universal.widget.textfield.CustomSearchTextField
import delivery.DeliveryMapViewModel

/*
 * The names DeliveryMapFragment uses for the delivery map view model's events, the map controller
 * and the search sheet's callbacks, on the members that hold them.
 */

/** The pin's position once an address is picked or geocoded: the map moves there. */
val DeliveryMapViewModel.done get() = selectedAddressLiveData

/** The picked or geocoded address, shown in the search field. */
val DeliveryMapViewModel.address get() = selectedLocationLiveData

/** True while the location, its address or its store is being looked up. */
val DeliveryMapViewModel.findingLocation get() = loading

/** The store that delivers to the picked address, shown as the map's marker. */
val DeliveryMapViewModel.storesLocation get() = deliveryResult

/** The time picker closed without a time: the store can't take the order. */
val DeliveryMapViewModel.timePickerNotAvailable get() = confirmEvent

/** True when the picked address is incomplete or could not be geocoded. */
val DeliveryMapViewModel.noSavedAddress get() = deliveryAllowedLiveData

/** The map the controller draws on. */
val GoogleMapController.map get() = mapWrapper

/** Runs when the camera starts moving, before the next location is looked up. */
var GoogleMapController.onLocationRequested: () -> Unit
    get() = onCameraMoveStarted
    set(value) { onCameraMoveStarted = value }

/** The sheet's "my location" row (its back button). */
var SearchBottomSheet.onMyLocationClick: () -> Unit
    get() = onBackClickCallback
    set(value) { onBackClickCallback = value }

/** Trying the location again goes through the same "my location" row. */
var SearchBottomSheet.onRetryClick: () -> Unit
    get() = onBackClickCallback
    set(value) { onBackClickCallback = value }

/** The text field inside the search field. */
val CustomSearchTextField.editText get() = binding.etInput

/** Clears what an earlier selection left before a new store is looked up. */
fun DeliveryMapViewModel.resetState() = emitResetEvent()
