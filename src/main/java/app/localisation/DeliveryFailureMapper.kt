/*
 * Contract that turns a delivery failure into delivery-not-available UI data, or into null.
 */
package app.localisation

import com.talnenor.universal.domain.reactor.localisation.DeliveryFailure
import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi

interface DeliveryFailureMapper {
    fun toUi(deliveryFailure: DeliveryFailure): DeliveryNotAvailableUi?
}
