package com.talnenor.universal.domain.model

open class VariantOffer(
    open val id: String,
    open val size: Size,
    open val quantity: Int?,
    open val price: Price,
    val name: String
) {
    /**
     * Not a constructor parameter and not open, so every instance, subclasses included, gets an
     * empty list.
     */
    val attributes: List<Attribute> = emptyList()
}
