/*
 * A dip variant with an id, name, description, image, price and count.
 */
package com.talnenor.universal.domain.model

data class Dip(
    val id: String,
    val name: String,
    val desc: String,
    val image: Image,
    val price: Price,
    val count: Int
) : Variant {

    companion object
}
