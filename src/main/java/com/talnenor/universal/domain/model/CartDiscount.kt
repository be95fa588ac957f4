package com.talnenor.universal.domain.model

/**
 * The discount or voucher applied to the cart.
 */
data class CartDiscount(
    val id: String,
    val title: String,
    val description: String,
    val isThresholdMet: Boolean,
    val couponAction: CouponAction
)
