/*
 * Shortcut properties that read checkoutContainer; title returns its address.
 */
package app.ui.model

val CheckoutUi.title get() = checkoutContainer.address

val CheckoutUi.customer get() = checkoutContainer.customer

val CheckoutUi.payment get() = checkoutContainer.paymentSelected
