/*
 * Places cash orders through PaymentOptionsUseCase on the started app, with no activity in
 * between. checkoutWith sets the disposition, adds one garlic bread and stores guest checkout
 * details with cash; placeCashOrder then blocks on the use case through the run helper. One test
 * collects at the store and expects a transaction id and an empty cart. The other delivers below
 * the store's delivery minimum of 200 and expects a PaymentError with that message, with the
 * garlic bread still in the cart. In each test, checkoutWith runs before placeCashOrder.
 */
package com.talnenor.universal.feature.checkout

import app.payment.usecase.PaymentOptionsUseCase
import app.store.CheckoutStore
import app.store.OrderTimingStore
import app.usecase.UseCase
import cart.usecase.AddMenuItemUseCase
import cart.usecase.CartQueryUseCase
import cart.usecase.CartUseCase
import com.talnenor.universal.AppTest
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.Checkout
import com.talnenor.universal.domain.model.Customer
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.domain.model.menu.ProductItemSelect
import com.talnenor.universal.domain.model.payment.PaymentMethod
import java.math.BigDecimal
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Placing the order as checkout does (preauthorise, then place) from the started app. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderTest : AppTest() {

    /**
     * minDeliveryOrder of 200 is the figure in the refused-delivery message; with a collection
     * minimum of zero, the same single item goes through when collected.
     */
    private val store = Store(
        storeId = "S101", address = Address(address = "12 Market Road", city = "Pune", postCode = "411001"),
        name = "Central Market", sector = "IN-1", distanceMetres = null, minDeliveryOrder = BigDecimal(200),
        minCollectionOrder = BigDecimal.ZERO, supportedPayment = null, tradeZoneId = null, surcharges = null,
        test = false, openTime = emptyList(), maxCashOrder = BigDecimal(5000),
    )

    /**
     * The id "cash" matches the paymentMethod in placeCashOrder's OrderParams.
     */
    private val cash = PaymentMethod("cash", "Cash", null, "cash", null, "cash", null)

    /**
     * Blocks the test thread until the use case's callback completes the deferred, giving up after
     * 20 seconds with a TimeoutCancellationException.
     */
    private fun <T, P> UseCase<T, P>.run(params: P): Result<T> = runBlocking {
        val result = CompletableDeferred<Result<T>>()
        this@run(this, params) { result.complete(it) }
        withTimeout(20_000) { result.await() }
    }

    /** Starts the app, fills the cart with garlic bread for [disposition] and fills in the checkout. */
    private fun checkoutWith(disposition: Disposition) {
        launch()
        val koin = GlobalContext.get()
        // The disposition decides which minimum the order meets below: zero for collection, 200
        // for delivery.
        koin.get<OrderTimingStore>().setDisposition(disposition)
        koin.get<AddMenuItemUseCase>()
            .run(AddMenuItemUseCase.Params(ProductItemSelect(id = "S-GARLIC", type = "side", option = null))).getOrThrow()
        koin.get<CheckoutStore>().setCheckout(
            Checkout(Customer("Asha Rao", "asha@example.com", Phone("+91", "9876543210")), cash, false)
        )
    }

    /**
     * isProduction false and guestCheckout true go with the guest Checkout; cash starts no
     * activity, so the blocking run() is enough.
     */
    private fun placeCashOrder() = GlobalContext.get().get<PaymentOptionsUseCase>()
        .run(PaymentOptionsUseCase.OrderParams(isProduction = false, guestCheckout = true, paymentMethod = "cash", currency = "INR"))

    @Test
    fun `a cash order for collection is placed and empties the cart`() {
        checkoutWith(Disposition.Collection(store))

        // getOrThrow turns any refusal into the test's failure.
        val order = placeCashOrder().getOrThrow()

        assertTrue("the order has a transaction id", order.transactionId.isNotEmpty())
        // The cart, refreshed from the shop, is empty once the order is placed.
        val cart = GlobalContext.get().get<CartQueryUseCase>().run(UseCase.None()).getOrThrow()
        // Compared with an empty list, so any leftover item shows in the failure message.
        assertEquals(emptyList<Any>(), cart.cartItems)
    }

    @Test
    fun `a delivery order under the store's minimum is refused and keeps the cart`() {
        checkoutWith(Disposition.Delivery(Address(address = "3 Hill Road", postCode = "411001", city = "Pune"), store))

        // exceptionOrNull is null if the order went through, and the next assertion then fails
        // with null in its message.
        val error = placeCashOrder().exceptionOrNull()

        // One garlic bread is under the store's delivery minimum of 200.
        assertTrue("expected a refused order, got $error", error is Failure.PaymentException.PaymentError)
        // error!! cannot throw here, because the is-check above has passed; the message quotes the
        // store's 200.
        assertEquals("The minimum order is 200", error!!.message)
        // The garlic bread's id is still in the cart after the refusal, read here through
        // CartUseCase.
        val cart = GlobalContext.get().get<CartUseCase>().run(UseCase.None()).getOrThrow()
        assertEquals(listOf("S-GARLIC"), cart.cartItems.map { it.id })
    }
}
