package com.talnenor.universal.domain.model

open class VariantOffer(
    open val id: String,
    open val size: Size?,
    open val sizePopularity: Int?,
    open val price: Price,
    open val servingCalories: String?
) {
    /**
     * Not a constructor parameter; subclasses override it with their own attributes, a plain
     * VariantOffer has none.
     */
    open val attributes: List<Attribute> = emptyList()
}
