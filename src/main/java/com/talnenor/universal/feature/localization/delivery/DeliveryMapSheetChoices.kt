package com.talnenor.universal.feature.localization.delivery

import app.delivery.location.LocationSelectedHandler
import app.delivery.location.SuggestPickupHandler
import app.ui.model.NearbyStore
import com.talnenor.universal.presentation.model.SuggestPickupUi

/*
 * What the delivery-not-available sheet hands back to the delivery map (DeliveryNotAvailableFactory),
 * through the map's handlers.
 */

/** A nearby store picked from the sheet: it is looked up for collection. */
fun DeliveryMapFragment.onLocationSelected(nearby: NearbyStore) = LocationSelectedHandler(this).invoke(nearby)

/** The suggested pick-up store: the pick-up suggestion dialog. */
fun DeliveryMapFragment.onSuggestPickupSelected(suggest: SuggestPickupUi) = SuggestPickupHandler(this).invoke(suggest)
