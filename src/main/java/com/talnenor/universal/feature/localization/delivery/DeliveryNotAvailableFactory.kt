/*
 * Builds a DeliveryNotAvailableBottomSheet for one ui and routes both of its selection callbacks
 * to the DeliveryMapFragment. Each invoke returns a new sheet that is already wired.
 */
package com.talnenor.universal.feature.localization.delivery

import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi

class DeliveryNotAvailableFactory(
    private val ui: DeliveryNotAvailableUi,
    private val fragment: DeliveryMapFragment
) : () -> DeliveryNotAvailableBottomSheet {
    override fun invoke(): DeliveryNotAvailableBottomSheet {
        return DeliveryNotAvailableBottomSheet.create(ui).apply {
            onSearchSelected = { fragment.onLocationSelected(it) }
            onSuggestSelected = { fragment.onSuggestPickupSelected(it) }
        }
    }
}
