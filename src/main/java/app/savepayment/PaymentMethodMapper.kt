/*
 * Maps domain payment methods to PaymentUi rows and marks the user's current method as the
 * default; each row is available and needs no login.
 */
package app.savepayment

import app.helpers.emptyIfNull
import app.payment.PaymentUiMapper
import app.ui.model.PaymentUi
import com.talnenor.universal.domain.model.User
import com.talnenor.universal.domain.model.payment.PaymentMethod

class PaymentMethodMapper : PaymentUiMapper {
    override fun mapPaymentMethods(paymentMethods: List<PaymentMethod>?, user: User?): List<PaymentUi> {
        // Prefers a method matching both the user's paymentId and payment method, then falls back
        // to the first id-only match, so a default is still chosen when the payment type differs.
        val currentPayment = paymentMethods?.find {
            it.id == user?.paymentId && it.payment == user?.paymentMethod
        } ?: paymentMethods?.find {
            it.id == user?.paymentId
        }
        return paymentMethods?.map { item ->
            PaymentUi(
                id = item.id,
                name = item.name,
                description = "",
                img = item.url.emptyIfNull(),
                method = PaymentUi.PaymentMethod.values().find { it.type == item.method } ?: PaymentUi.PaymentMethod.NONE,
                isAvailable = true,
                isLoginRequired = false,
                isDefault = item == currentPayment,
                defaultSelectedIcon = null,
                descImg = item.descUrl,
                payment = item.payment
            )
        } ?: emptyList()
    }
}
