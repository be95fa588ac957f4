/*
 * String type tags for cart actions; action classes use them as the default value of their type
 * field.
 */
package com.talnenor.universal.data.reactor.cart.request

object CartActionConst {
    const val INIT = "INIT"
    const val CONVERT_ORDER_HISTORY = "CONVERT_ORDER_HISTORY"
    const val ADD_VOUCHER = "ADD_VOUCHER"
    const val REMOVE_LINE_ITEMS = "REMOVE_LINE_ITEMS"
    const val REMOVE_VOUCHER = "REMOVE_VOUCHER"
    /**
     * The sent value has no underscore between GIFT and CARD, unlike the constant name.
     */
    const val ADD_GIFT_CARD = "ADD_GIFTCARD"
    const val REMOVE_GIFT_CARD = "REMOVE_GIFTCARD"
    const val SET_PAYMENT_TYPE = "SET_PAYMENT_TYPE"
    const val ADD_LOYALTY = "ADD_LOYALTY"
    const val ADD_LINE_ITEMS = "ADD_LINE_ITEMS"
    const val REPLACE_LINE_ITEM = "REPLACE_LINE_ITEM"
    const val UPDATE_DISPOSITION_TIME = "UPDATE_DISPOSITION_TIME"
    const val REFRESH_CART = "REFRESH_CART"
}
