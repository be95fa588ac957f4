/*
 * Declares the two conversions from a nullable Disposition to the cart summary's disposition DTO,
 * the second taking an extra pre-order time.
 */
package cart.mapping

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.OrderTime

interface DispositionMapper {

    fun toDispositionDto(disposition: Disposition?): CartSummaryDto.DispositionDto

    fun toScheduledDispositionDto(disposition: Disposition?, preOrderTime: OrderTime?): CartSummaryDto.DispositionDto
}
