/*
 * Gets the cart use cases from Koin and runs them against the backend server AppTest starts, with
 * a collection store chosen before each test. It checks their carts and errors against the same
 * data file that server reads. Both tests go through run, which blocks the test thread until the
 * use case reports once.
 */
package com.talnenor.universal.data

import app.usecase.UseCase
import cart.usecase.AddMenuItemUseCase
import cart.usecase.ApplyCouponUseCase
import com.google.gson.JsonParser
import com.talnenor.universal.AppTest
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.menu.ProductItemSelect
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The cart use cases, wired as the screens get them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendTest : AppTest() {

    /**
     * Parsed once per test instance, from a path relative to the working directory.
     */
    private val catalogue = JsonParser.parseString(File("stubs/backend/backend-data.json").readText()).asJsonObject

    /**
     * first throws NoSuchElementException when the file has no product with that id.
     */
    private fun price(productId: String): BigDecimal = catalogue.getAsJsonArray("products")
        .map { it.asJsonObject }.first { it.get("id").asString == productId }.get("price").asBigDecimal

    @Before
    fun storeChosen() = chooseStore()

    /** Runs the use case as the screens do and waits for its first result. */
    private fun <P> UseCase<Cart, P>.run(params: P): Result<Cart> = runBlocking {
        val result = CompletableDeferred<Result<Cart>>()
        // The use case is called with the runBlocking scope; complete ignores any result after the
        // first.
        this@run(this, params) { result.complete(it) }
        // If no result arrives within 20 seconds, withTimeout throws and the test fails.
        withTimeout(20_000) { result.await() }
    }

    @Test
    fun `adding a product of the catalogue gives a cart priced from the catalogue`() {
        val addItem = GlobalContext.get().get<AddMenuItemUseCase>()

        val cart = addItem.run(AddMenuItemUseCase.Params(ProductItemSelect(id = "S-GARLIC", type = "side", option = null))).getOrThrow()

        val price = price("S-GARLIC")
        assertEquals(listOf("S-GARLIC"), cart.cartItems.map { it.id })
        // compareTo ignores scale, so 200 and 200.00 count as equal where equals would not.
        assertEquals(0, price.compareTo(cart.totals.subTotal))
        // Collection has no delivery fee; the market's tax is included in the total.
        assertEquals(0, price.compareTo(cart.totals.total))
        val rate = catalogue.getAsJsonObject("market").get("taxRate").asBigDecimal
        // This takes the tax already inside a tax-inclusive price as price × rate / (1 + rate),
        // rounded half-up to 2 places; a price of 118 at rate 0.18 gives 21.24 / 1.18 = 18.00.
        val tax = price.multiply(rate).divide(BigDecimal.ONE.add(rate), 2, RoundingMode.HALF_UP)
        assertEquals(0, tax.compareTo(cart.totals.tax))
    }

    @Test
    fun `an unknown voucher code gives the backend's error as an ApiError`() {
        val applyCoupon = GlobalContext.get().get<ApplyCouponUseCase>()

        val result = applyCoupon.run(
            ApplyCouponUseCase.Params("NOSUCHCODE", ProductItemSelect(id = "P-MARG-M", type = "pizza", option = null))
        )

        val error = result.exceptionOrNull()
        assertTrue("expected an ApiError, got $error", error is Failure.ApiError)
        // The test expects the backend's HTTP status and message text to reach the caller
        // unchanged inside the ApiError.
        assertEquals(404, (error as Failure.ApiError).code)
        assertEquals("Voucher NOSUCHCODE does not exist", error.message)
    }
}
