package app.cart.binding

import com.talnenor.universal.domain.model.ProductCartOption

/** Dips = dip-type cart options. */
val DipOptionFilter: (ProductCartOption) -> Boolean = { it.type == "dip" }
