/*
 * Contract for turning a payment config DTO into the domain list of payment methods.
 */
package app.config3

import com.talnenor.universal.data.reactor.dto.PaymentConfigDto
import com.talnenor.universal.domain.model.payment.PaymentMethod

interface PaymentConfigMapper {

    fun toPaymentMethods(paymentConfigDto: PaymentConfigDto): List<PaymentMethod>
}
