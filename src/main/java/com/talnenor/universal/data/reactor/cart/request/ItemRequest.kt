/*
 * Describes one cart item for Gson; nested items reuse this type, and only redeemableId is
 * renamed, to redeemable_id.
 */
package com.talnenor.universal.data.reactor.cart.request

import com.google.gson.annotations.SerializedName

data class ItemRequest(
    var cartItemId: String? = null,
    val id: String? = null,
    val type: String? = null,
    @field:SerializedName("redeemable_id") val redeemableId: String? = null,
    val points: Int? = null,
    val modifiers: List<ToppingModifyRequest>? = null,
    val items: List<ItemRequest>? = null
)
