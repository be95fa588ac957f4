/*
 * Label and price pair, where only the price text can be reassigned.
 */
package app.ui.model

data class PriceUi(
    val title: CharSequence,
    var price: CharSequence
)
