/*
 * Immutable value for one payment option; url, max, payment and descUrl may be null.
 */
package com.talnenor.universal.domain.model.payment

import java.math.BigDecimal

data class PaymentMethod(
    val id: String,
    val name: String,
    val url: String?,
    val method: String,
    val max: BigDecimal?,
    val payment: String?,
    val descUrl: String?
) {
    companion object

    object Method
}
