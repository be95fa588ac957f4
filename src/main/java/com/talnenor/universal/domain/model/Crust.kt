/*
 * A crust variant with an id and an optional name, description and image.
 */
package com.talnenor.universal.domain.model

data class Crust(
    val id: String,
    val name: String?,
    val desc: String?,
    val image: Image?
) : Variant {

    companion object
}
