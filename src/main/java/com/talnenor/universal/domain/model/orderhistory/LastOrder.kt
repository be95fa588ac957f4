/*
 * Pairs the deal and product cart items of a last order as two non-null lists.
 */
package com.talnenor.universal.domain.model.orderhistory

import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.ProductCartItem

data class LastOrder(
    val deals: List<DealCartItem>,
    val products: List<ProductCartItem>
)
