/*
 * Bundles enabled and loading flags with quantity and total-price strings.
 */
package app.ui.model

data class ProceedCheckoutUi(
    val isEnable: Boolean,
    val quantity: String,
    val totalPrice: String,
    val isLoading: Boolean
)
