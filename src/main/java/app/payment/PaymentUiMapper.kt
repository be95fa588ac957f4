/*
 * Maps possibly null domain payment methods and user into PaymentUi items.
 */
package app.payment

import app.ui.model.PaymentUi
import com.talnenor.universal.domain.model.User
import com.talnenor.universal.domain.model.payment.PaymentMethod

interface PaymentUiMapper {
    fun mapPaymentMethods(paymentMethods: List<PaymentMethod>?, user: User?): List<PaymentUi>
}
