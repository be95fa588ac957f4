/*
 * Keeps the in-progress checkout in persisted storage, editing its customer, payment method and
 * promotion opt-in in place and saving it back after each change. getPendingCheckout is the only
 * method that builds a new checkout, from the current user if there is one. setPaymentMethod goes
 * through getPendingCheckout, so it works even before any checkout exists. setCustomer and
 * resetCustomer change only a checkout that is already saved and do nothing otherwise.
 */
package app.storage

import app.store.CheckoutStore
import app.store.UserStore
import com.talnenor.universal.domain.model.Checkout
import com.talnenor.universal.domain.model.Customer
import com.talnenor.universal.domain.model.payment.PaymentMethod

/** Implements [CheckoutStore] on top of the persisted checkout storage. */
class CheckoutRepository(
    private val checkoutStorage: data.prefs.CheckoutStore,
    private val userManager: UserStore,
) : CheckoutStore {

    /**
     * With no stored checkout and no user, the result has a null customer and promotion opt-in set
     * to true.
     */
    override fun getPendingCheckout(): Checkout {
        var pendingCheckout = checkoutStorage.get()
        if (pendingCheckout == null) {
            val user = userManager.getUser()
            pendingCheckout = Checkout(
                customer = user?.let { Customer(it.name.toString(), it.email, it.phone) },
                isReceivePromotion = true
            )
        }
        // Reads storage again and saves only when it is still empty, so an already stored checkout
        // is returned without being rewritten.
        if (checkoutStorage.get() == null) checkoutStorage.save(pendingCheckout)
        return pendingCheckout
    }

    override fun setPaymentMethod(paymentMethod: PaymentMethod?) {
        getPendingCheckout().apply {
            paymentMethodSelected = paymentMethod
            checkoutStorage.save(this)
        }
    }

    override fun setCustomer(customer: Customer?) {
        checkoutStorage.get()?.apply {
            this.customer = customer
            this@CheckoutRepository.checkoutStorage.save(this)
        }
    }

    /**
     * Clears the customer; sets promotion opt-in back to true and clears the payment method.
     */
    override fun resetCustomer() {
        checkoutStorage.get()?.apply {
            this.customer = null
            isReceivePromotion = true
            paymentMethodSelected = null
            checkoutStorage.save(this)
        }
    }

    /**
     * Reads storage directly, so it returns null rather than creating a checkout when none is
     * saved.
     */
    override fun getPaymentMethod() = checkoutStorage.get()?.paymentMethodSelected

    override fun setCheckout(checkout: Checkout) = checkoutStorage.save(checkout)

    override fun clear() = checkoutStorage.clear()

    override fun get() = checkoutStorage.get()
}
