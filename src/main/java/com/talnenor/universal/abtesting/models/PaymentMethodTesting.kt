/*
 * Wraps a list of payment method records as one data object.
 */
package com.talnenor.universal.abtesting.models

data class PaymentMethodTesting(
    val data: List<PaymentMethodData>
)
