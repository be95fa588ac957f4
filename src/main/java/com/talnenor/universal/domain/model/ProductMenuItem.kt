/*
 * A menu entry for a product that passes product, price and hidden flag to MenuItem and adds deal,
 * layer, offer and match data.
 */
package com.talnenor.universal.domain.model

data class ProductMenuItem(
    override val product: Product,
    override var price: Price,
    override var isHidden: Boolean,
    var isDealOnly: Boolean,
    var isSingleLayer: Boolean,
    val variantOffers: List<VariantOffer>?,
    var matchId: String? = null,
    var maxCount: Int? = null
) : MenuItem (product, price, isHidden)
