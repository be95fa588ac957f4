/*
 * Builds the cart summary's disposition DTO from a Disposition. It encodes the order type as a
 * string and records whether the order is asap or scheduled. The two methods differ only in where
 * the scheduled time comes from.
 */
package cart.mapping

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.OrderTime

class DefaultDispositionMapper : DispositionMapper {

    override fun toDispositionDto(disposition: Disposition?): CartSummaryDto.DispositionDto {
        // A null disposition, or any subtype other than Collection and Delivery, gives an empty
        // type string.
        val type = when (disposition) {
            is Disposition.Collection -> "collection"
            is Disposition.Delivery -> "delivery"
            else -> ""
        }
        // Scheduled exactly when the disposition carries an order time; otherwise asap with a null
        // time.
        val schedule = if (disposition?.orderTime != null) "scheduled" else "asap"
        val timeStamp = disposition?.orderTime?.time
        return CartSummaryDto.DispositionDto(
            type = type,
            `when` = schedule,
            time = timeStamp
        )
    }

    override fun toScheduledDispositionDto(
        disposition: Disposition?,
        preOrderTime: OrderTime?
    ): CartSummaryDto.DispositionDto {
        val type = when (disposition) {
            is Disposition.Collection -> "collection"
            is Disposition.Delivery -> "delivery"
            else -> ""
        }
        // Only preOrderTime decides the schedule here; the disposition's own orderTime is never
        // consulted.
        val schedule = if (preOrderTime != null) "scheduled" else "asap"
        return CartSummaryDto.DispositionDto(
            type = type,
            `when` = schedule,
            time = preOrderTime?.time
        )
    }
}
