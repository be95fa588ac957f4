/*
 * Holds one purchased line item, with a defaulted price and quantity.
 */
package ui

import java.math.BigDecimal

data class ItemPurchase(
    val productId: String,
    val productName: String,
    val currencyCode: String,
    val price: BigDecimal,
    val quantity: Int
)
