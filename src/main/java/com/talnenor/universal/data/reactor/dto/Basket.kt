/*
 * Wraps one mutable, nullable Value, which is null when built without arguments.
 */
package com.talnenor.universal.data.reactor.dto

data class Basket(
    var value: Value? = null
) {
}
