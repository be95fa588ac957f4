/*
 * Models a size option, one implementation of the sealed Variant; only id is required.
 */
package com.talnenor.universal.domain.model

data class Size(
    val id: String,
    val name: String?,
    val desc: String?,
    val image: Image?
) : Variant {
    /**
     * The empty companion object gives a receiver for companion extension functions.
     */
    companion object
}
