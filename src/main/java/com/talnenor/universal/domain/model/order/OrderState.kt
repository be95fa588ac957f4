/*
 * Wraps an order state string kept in a mutable property.
 */
package com.talnenor.universal.domain.model.order

data class OrderState(var state: String) {
}
