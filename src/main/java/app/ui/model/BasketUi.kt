/*
 * Basket display state, with price and quantity text as CharSequence so they can carry styling,
 * and the raw quantity kept as an Int.
 */
package app.ui.model

data class BasketUi(
    val isShowCart: Boolean,
    val isShowQuantity: Boolean,
    val price: CharSequence,
    val displayedQuantity: CharSequence,
    val quantity: Int,
)
