/*
 * Contract for turning order-history deals into one cart conversion action.
 */
package com.talnenor.universal.data.reactor.cart.request

import com.talnenor.universal.domain.model.orderhistory.Deal

interface RoloRequestMapper {
    fun buildRoloHistoryConvertParam(deal: List<Deal>): RoloToCartAction
}
