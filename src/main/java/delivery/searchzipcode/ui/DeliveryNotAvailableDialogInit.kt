/*
 * Builds the delivery-not-available bottom sheet for the given UI model. Its search selection is
 * wired to DeliveryAddressChosen, so picking a store starts the collection-store lookup on the
 * same fragment's view model.
 */
package delivery.searchzipcode.ui

import com.talnenor.universal.feature.localization.delivery.DeliveryNotAvailableBottomSheet
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment
import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi

class DeliveryNotAvailableDialogInit(
    private val deliveryNotAvailable: DeliveryNotAvailableUi,
    private val fragment: DeliverySearchZipcodeFragment
) : Function0<DeliveryNotAvailableBottomSheet> {

    override fun invoke(): DeliveryNotAvailableBottomSheet {
        return DeliveryNotAvailableBottomSheet.newInstance(
            delivery = deliveryNotAvailable
        ).apply {
            onSearchSelected = DeliveryAddressChosen(fragment)
        }
    }
}
