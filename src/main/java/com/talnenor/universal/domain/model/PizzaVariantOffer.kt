/*
 * Describes a pizza variant offer, adding crust, crust popularity and a single-pizza sub-menu to
 * the shared variant fields.
 */
package com.talnenor.universal.domain.model

/**
 * Shared fields are overridden and also passed to VariantOffer, but attributes is not passed on;
 * generated equality includes crust and sub-menu.
 */
data class PizzaVariantOffer(override val id: String,
                             override val size: Size?,
                             override val sizePopularity: Int?,
                             override val price: Price,
                             override val attributes: List<Attribute>,
                             val crust: Crust,
                             val crustPopularity: Int?,
                             val singlePizzaSubMenu: SinglePizzaSubMenu?,
                             override val servingCalories: String?) : VariantOffer(
    id = id, size = size, sizePopularity = sizePopularity, price = price, servingCalories = servingCalories
)
