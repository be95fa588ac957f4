package app.cart.binding

import com.talnenor.universal.domain.model.ProductCartOption

/** Sauces = sauce-type cart options. */
val SauceOptionFilter: (ProductCartOption) -> Boolean = { it.type == "sauce" }
