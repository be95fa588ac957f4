package com.talnenor.universal.domain.model

/**
 * Overrides the shared fields and also forwards the same values to VariantOffer. Equality also
 * compares nonPizzaSubMenu and attributes.
 */
data class NonPizzaVariantOffer(override val id: String,
                                override val size: Size?,
                                override val sizePopularity: Int?,
                                override val price: Price,
                                val nonPizzaSubMenu: NonPizzaSubMenu?,
                                override val attributes: List<Attribute>,
                                override val servingCalories: String?) : VariantOffer(
    id = id, size = size, sizePopularity = sizePopularity, price = price, servingCalories = servingCalories
)
