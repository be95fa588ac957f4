package app.ui.model

/**
 * The payment chosen in the checkout, or null while none is selected.
 */
fun CheckoutUi.getPayment(): PaymentUi? = checkoutContainer.paymentSelected
