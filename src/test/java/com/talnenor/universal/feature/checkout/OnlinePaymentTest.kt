/*
 * Drives a Paytm checkout end to end under Robolectric. placePaytmOrder sets up the Koin-resolved
 * stores and use cases: a collection disposition, one garlic bread, Paytm as the cart payment and
 * guest checkout details. It then starts PaymentOptionsUseCase on Dispatchers.IO and waits for the
 * app to start PaytmActivity. It builds that activity from the captured intent and waits for the
 * order result. PaytmTransaction.payerPays is a static switch that every test in the JVM shares:
 * the test sets it to true before ordering, and the @After method resets it to false.
 */
package com.talnenor.universal.feature.checkout

import app.payment.usecase.CartPaymentUseCase
import app.payment.usecase.PaymentOptionsUseCase
import app.store.CheckoutStore
import app.store.OrderTimingStore
import app.usecase.UseCase
import cart.usecase.AddMenuItemUseCase
import cart.usecase.CartQueryUseCase
import com.talnenor.universal.AppTest
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.Checkout
import com.talnenor.universal.domain.model.Customer
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.domain.model.menu.ProductItemSelect
import com.talnenor.universal.domain.model.order.Order
import com.talnenor.universal.domain.model.payment.PaymentMethod
import com.talnenor.universal.payment.paytm.PaytmActivity
import java.math.BigDecimal
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import transaction.PaytmTransaction

/** Paying online with Paytm: the app opens PaytmActivity, and the shop places the paid order (the unpaid one: CheckoutTest). */
@RunWith(RobolectricTestRunner::class)
class OnlinePaymentTest : AppTest() {

    /**
     * Collection store for the disposition; its collection minimum is zero, so the single side
     * item is not held back by a minimum order.
     */
    private val store = Store(
        storeId = "S101", address = Address(address = "12 Market Road", city = "Pune", postCode = "411001"),
        name = "Central Market", sector = "IN-1", distanceMetres = null, minDeliveryOrder = BigDecimal(200),
        minCollectionOrder = BigDecimal.ZERO, supportedPayment = null, tradeZoneId = null, surcharges = null,
        test = false, openTime = emptyList(), maxCashOrder = BigDecimal(5000),
    )

    /**
     * The id "paytm" is the same string passed to CartPaymentUseCase and to
     * PaymentOptionsUseCase's paymentMethod; the arguments follow PaymentMethod's constructor
     * order.
     */
    private val paytm = PaymentMethod("paytm", "Paytm", null, "card", null, "paytm", null)

    /**
     * Runs after each test, paid or not, so the static payerPays flag does not carry into the next
     * test.
     */
    @After
    fun payerDoesNotPay() {
        PaytmTransaction.payerPays = false
    }

    /**
     * Turns a callback-style UseCase into a blocking call: it invokes the use case with a callback
     * that completes a deferred, then waits up to 20_000 ms; on timeout, withTimeout throws
     * TimeoutCancellationException instead of returning a failed Result.
     */
    private fun <T, P> UseCase<T, P>.run(params: P): Result<T> = runBlocking {
        val result = CompletableDeferred<Result<T>>()
        // this@run is the use case, the extension receiver; plain this is the runBlocking
        // CoroutineScope it runs in.
        this@run(this, params) { result.complete(it) }
        withTimeout(20_000) { result.await() }
    }

    /** Starts the app with garlic bread in the cart and Paytm chosen, then places the order. */
    private fun placePaytmOrder(): Result<Order> {
        // Steps run in a fixed order: launch, disposition, cart item, cart payment, checkout
        // details, and only then the order.
        launch()
        val koin = GlobalContext.get()
        // Collection at the store, so no delivery address or delivery minimum is involved.
        koin.get<OrderTimingStore>().setDisposition(Disposition.Collection(store))
        // getOrThrow makes a failed add fail the test here rather than later, in payment.
        koin.get<AddMenuItemUseCase>()
            .run(AddMenuItemUseCase.Params(ProductItemSelect(id = "S-GARLIC", type = "side", option = null))).getOrThrow()
        // Sets Paytm on the cart by id before the checkout details name the same method.
        koin.get<CartPaymentUseCase>().run(CartPaymentUseCase.Params("paytm")).getOrThrow()
        koin.get<CheckoutStore>().setCheckout(
            Checkout(Customer("Asha Rao", "asha@example.com", Phone("+91", "9876543210")), paytm, false)
        )
        // Not run through run(): the test thread must still start PaytmActivity before the result
        // can arrive, so the use case gets its own IO scope and a deferred that is awaited later.
        val result = CompletableDeferred<Result<Order>>()
        koin.get<PaymentOptionsUseCase>().invoke(
            CoroutineScope(Dispatchers.IO),
            PaymentOptionsUseCase.OrderParams(isProduction = false, guestCheckout = true, paymentMethod = "paytm", currency = "INR")
        ) { result.complete(it) }
        // The payment service opens Paytm's page in PaytmActivity.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Polls until the app records an activity start; peek leaves it queued for the next line
        // to take.
        waitUntil { app.peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent from Robolectric's queue, so it can be read only
        // once.
        val intent = app.nextStartedActivity
        // Compares class names through the intent's component; a null component gives null and
        // fails the assertion.
        assertEquals(PaytmActivity::class.java.name, intent.component?.className)
        // setup() creates, starts and resumes PaytmActivity with the captured intent.
        Robolectric.buildActivity(PaytmActivity::class.java, intent).setup()
        // Polls with waitUntil instead of blocking, while the activity and the IO work finish.
        waitUntil { result.isCompleted }
        // getCompleted throws if the deferred is not complete; the wait above makes sure it is.
        return result.getCompleted()
    }

    /**
     * Reads the cart through CartQueryUseCase with the no-parameter UseCase.None.
     */
    private fun cart(): Cart = GlobalContext.get().get<CartQueryUseCase>().run(UseCase.None()).getOrThrow()

    @Test
    fun `a paid Paytm payment places the order`() {
        // Set before the order so the payment comes back paid; payerDoesNotPay resets it.
        PaytmTransaction.payerPays = true

        val order = placePaytmOrder().getOrThrow()

        assertTrue("the order has a transaction id", order.transactionId.isNotEmpty())
        // An empty cartItems list after the paid order shows the cart was cleared once the order
        // was placed.
        assertEquals(emptyList<Any>(), cart().cartItems)
    }
}
