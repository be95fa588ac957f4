/*
 * Cart action pairing a type string with converted deal requests.
 */
package com.talnenor.universal.data.reactor.cart.request

data class RoloToCartAction(
    val type: String,
    val items: List<DealRequest>,
) : CartAction
