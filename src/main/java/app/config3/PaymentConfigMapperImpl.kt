/*
 * Maps each entry of the DTO's data list, in order, to one PaymentMethod, so the result has the
 * same size as that list.
 */
package app.config3

import app.helpers.emptyIfNull
import com.talnenor.universal.data.reactor.dto.PaymentConfigDto
import com.talnenor.universal.domain.model.payment.PaymentMethod

internal class PaymentConfigMapperImpl : PaymentConfigMapper {

    override fun toPaymentMethods(paymentConfigDto: PaymentConfigDto): List<PaymentMethod> =
        paymentConfigDto.data.map {
            // Id, name and method go through emptyIfNull, icon URL, payment and description URL
            // pass through unchanged, and the fifth argument is always null.
            PaymentMethod(
                emptyIfNull(it.id),
                emptyIfNull(it.name),
                it.icon_url,
                emptyIfNull(it.method),
                null,
                it.payment,
                it.desc_url
            )
        }
}
