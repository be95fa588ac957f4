package com.talnenor.universal.domain.model

import com.talnenor.universal.domain.model.payment.PaymentMethod

/**
 * The checkout in progress, kept in preferences (Gson) between screens: who orders, the chosen
 * payment method and the promotions opt-in.
 */
data class Checkout(
    var customer: Customer?,
    var paymentMethodSelected: PaymentMethod? = null,
    var isReceivePromotion: Boolean
)
