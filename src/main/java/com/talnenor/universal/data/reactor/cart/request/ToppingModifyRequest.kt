/*
 * Request to add or remove a topping by id and type; every field may be null.
 */
package com.talnenor.universal.data.reactor.cart.request

data class ToppingModifyRequest(
    val action: String? = null,
    val id: String? = null,
    val type: String? = null
) {
    /**
     * Values for action.
     */
    companion object {
        const val ACTION_ADD = "add"
        const val ACTION_REMOVE = "remove"
    }
}
