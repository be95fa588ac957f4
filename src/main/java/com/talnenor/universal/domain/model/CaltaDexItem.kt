/*
 * Extends MenuItem with a list of deal groups and two flags; price, hidden state and the deal-only
 * flag can change after creation.
 */
package com.talnenor.universal.domain.model

data class CaltaDexItem(
    val groups: List<DealGroup>,
    override val product: Product,
    override var price: Price,
    override var isHidden: Boolean,
    var isDealOnly: Boolean,
    val isOnlyUseMaxPrice: Boolean
) : MenuItem(product, price, isHidden)
