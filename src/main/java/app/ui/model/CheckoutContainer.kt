/*
 * Bundles the checkout screen state: customer, order time, address, payments, selection, price,
 * promotion opt-in and gift card. Most fields are mutable.
 */
package app.ui.model

import com.talnenor.universal.domain.model.Customer

data class CheckoutContainer(
    var customer: Customer?,
    var orderTime: String,
    var address: CharSequence,
    var payments: List<PaymentUi>,
    var paymentSelected: PaymentUi?,
    val paymentIdUserPreference: String?,
    val paymentUserPreference: String?,
    var price: String,
    var isReceivePromotion: Boolean,
    var giftCardUi: UiModel,
    val paymentMethodBanner: String?,
)
