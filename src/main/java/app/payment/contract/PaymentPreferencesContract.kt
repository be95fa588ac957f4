/*
 * Declares the payment preferences contract as a PaymentContract with no members of its own.
 */
package app.payment.contract

interface PaymentPreferencesContract : PaymentContract
