/*
 * Stores the current checkout, a separate pending checkout and the chosen payment method, with
 * customer setters and reset, plus a clear for everything.
 */
package app.store

import com.talnenor.universal.domain.model.Checkout
import com.talnenor.universal.domain.model.Customer
import com.talnenor.universal.domain.model.payment.PaymentMethod

interface CheckoutStore {
    fun get(): Checkout?
    fun getPendingCheckout(): Checkout?
    fun getPaymentMethod(): PaymentMethod?

    fun setCheckout(checkout: Checkout)

    fun setPaymentMethod(paymentMethod: PaymentMethod?)

    fun setCustomer(customer: Customer?)

    fun resetCustomer()

    fun clear()
}
