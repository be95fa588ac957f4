/*
 * Contract for building the checkout UI model from a cart, a checkout and payment options, and for
 * rebuilding an existing one.
 */
package checkout3

import app.ui.model.CheckoutUi
import app.ui.model.PaymentUi
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.Checkout

interface CheckoutBuilder {
    fun createOrder(cart: Cart, checkout: Checkout, payments: List<PaymentUi>): CheckoutUi
    fun refreshCheckout(checkoutUi: CheckoutUi): CheckoutUi

}
