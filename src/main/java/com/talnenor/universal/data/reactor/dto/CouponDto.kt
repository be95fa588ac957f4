/*
 * Holds coupon fields, all nullable, plus two string constants on the class.
 */
package com.talnenor.universal.data.reactor.dto

data class CouponDto(
    val id: String?,
    val type: String?,
    val popularity: Int?,
    val hidden: Boolean?
) {
    companion object {
        const val DEAL = "deal"
        const val DISCOUNT = "discount"
    }
}
