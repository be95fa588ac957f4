/*
 * Shows the collection detail section for a checkout and hides the other sections. It fills in the
 * name and address of the disposition's store. When that store has a location, it also moves the
 * map there and submits a marker for it.
 */
package app.checkout.state

import app.binding.CheckoutBinding
import app.support.setGone
import app.support.setVisible
import app.helpers.emptyIfNull
import app.ui.model.CheckoutUi
import app.ui.model.MapLocationUi
import app.collection.map.CollectionMapView
import app.map.AddMarkerAction

data class CollectionDetailState(
    val checkoutUi: CheckoutUi,
    var onOpenMap: (() -> Unit)? = null,
    val mapAdapter: CollectionMapView,
) : CheckoutSectionState() {

    override fun bind(binding: CheckoutBinding) {
        binding.collectionDetail.apply {
            clCollectionDetail.setVisible()
            binding.secureCheckOut.clSecureCheckOut.setGone()
            binding.addDeliveryInstructions.clAddDeliveryInstructions.setGone()
            binding.selectPayment.clSelectPayment.setGone()
            binding.customerInformation.clCustomerInformation.setGone()
            // The map container, the view-on-map text and the directions button all call
            // onOpenMap. The property is read at click time, so a callback assigned after bind
            // still applies, and a null one makes the click do nothing.
            mapContainer.setOnClickListener {
                onOpenMap?.invoke()
            }

            val store = checkoutUi.getDisposition().storeUi

            store?.address?.location?.let { location ->
                val mapLocation = MapLocationUi(location = location)
                mapAdapter.moveTo(mapLocation, false)
                // The !! throws if the controller's mapWrapper is null when bind runs.
                mapAdapter.controller.mapWrapper!!.mapState.submit(AddMarkerAction(mapLocation.location))
            }

            tvViewOnMap.setOnClickListener {
                onOpenMap?.invoke()
            }
            tvStoreAddress.text = store?.address?.address.emptyIfNull()
            tvStoreName.text = store?.name.emptyIfNull()
            btnGetDirections.setOnClickListener {
                onOpenMap?.invoke()
            }
        }

    }
}
