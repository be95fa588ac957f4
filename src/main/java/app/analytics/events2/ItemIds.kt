package app.analytics.events2

import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.Product

/*
 * The ids AnalyticsProps reports items by.
 */

/** The product a menu item (a deal's or a product's) is built on. */
val MenuItem.baseProduct: Product get() = product

/** A pizza offer is reported by its offer id. */
val PizzaVariantOffer.variantId: String get() = id

/** A deal line's deal id. */
val DealCartItem.dealId: String get() = id
