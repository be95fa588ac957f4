/*
 * Holds a mutable id and type; its toString gives the same text the data class would generate.
 */
package com.talnenor.universal.data.reactor.dto

data class Value(
    var id: String? = null,
    var type: String? = null,
) {
    override fun toString(): String {
        return "Value(id=$id, type=${type})"
    }
}
