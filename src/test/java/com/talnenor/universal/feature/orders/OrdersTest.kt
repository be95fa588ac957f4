/*
 * The tests run the app against the backend served on port(), sign in through the app, then place
 * orders by calling that backend's HTTP endpoints directly, as checkout does, before checking the
 * screens that read those orders. call() is the single path for those requests and fails the test
 * on any status of 400 or more. Each test first goes home as guest and then signs in, so the
 * account exists before placeOrder asks for its id. reopenHome builds home's view anew because
 * home asks for the order history when its view is made, so a view made before the order was
 * placed doesn't show it.
 */
package com.talnenor.universal.feature.orders

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartStore
import app.localisation.query.OrderTimeUpdateQuery
import cartorders.OrderHistoryQuery
import com.talnenor.universal.domain.reactor.orderhistory.OrderHistoryException
import com.talnenor.universal.feature.home.HomeFragment
import androidx.navigation.fragment.NavHostFragment
import account.usecase.UpdateProfileUseCase
import app.helpers.toBearerHeader
import app.store.AuthTokenSource
import app.store.UserStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.feature.menu.MenuFragment
import app.ui.model.MenuItem2
import app.ui.model.MenuItem3
import com.talnenor.universal.feature.trackorder.TrackOrderFragment
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Track an order, and order again from the last order on home. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest : AppTest() {

    /**
     * Used both for the app's sign-in and as the customer email sent with the preauthorisation.
     */
    private val email = "ravi@example.com"
    private val password = "Secret-123"

    /**
     * The nav host's controller; tests wait on its current destination id after each navigation.
     */
    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The primary navigation fragment of the nav host's child manager, which is the fragment at
     * the current destination, or null before one is shown.
     */
    private fun MainActivity.currentFragment() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Continues as guest, then waits for home and for the bottom navigation to be visible with its
     * items inflated, since later steps pick tabs by setting selectedItemId.
     */
    private fun goHome(activity: MainActivity) {
        activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home }
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }
    }

    /** Signs in with the program's password sign-in and creates the backend account; returns its bearer token. */
    private fun signIn(activity: MainActivity): String {
        // Koin's global container, from which the user store and token source are taken.
        val koin = GlobalContext.get()
        // The AppTest sign-in takes the password and the profile that the account is created with.
        signIn(activity, password, UpdateProfileUseCase.Param(
            email = email, phone = Phone("+91", "9876543210"), gender = Gender.MALE, birthday = null,
            firstName = "Ravi", lastName = "Kumar", isReceiveMarketingEmail = false, isReceiveMarketingSms = false,
        ))
        // The sign-in must have left the user store logged in before the token is read.
        assertTrue(koin.get<UserStore>().isLoggedIn())
        // Takes the token flow's first value and turns it into a bearer header; the !! fails the
        // test if no header can be made.
        return runBlocking { koin.get<AuthTokenSource>().getAuthTokenFlow().first() }.toBearerHeader()!!
    }

    /**
     * Sends one request to the local server; the token, when given, goes as the Authorization
     * header, and a body is sent as JSON.
     */
    private fun call(method: String, path: String, token: String? = null, body: JsonObject? = null): JsonObject {
        val connection = URL("http://127.0.0.1:${port()}$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", it) }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // For a status of 400 or more HttpURLConnection's inputStream throws, so the errorStream
        // is read instead and its text can go into the failure message.
        val text = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
        // The failure message carries method, path, status and body, e.g. "POST /v1/cart: 500
        // ...".
        assertTrue("$method $path: ${connection.responseCode} $text", connection.responseCode < 400)
        // Every response, failed or not, must parse as a JSON object.
        return JsonParser.parseString(text).asJsonObject
    }

    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    /**
     * Places a collection order of [productIds] at S101 for the signed-in account, as the checkout
     * does against the backend: a cart, preauthorise, place. Returns the placed order.
     */
    private fun placeOrder(token: String, vararg productIds: String): JsonObject {
        // The account's id, read with the token, goes into the preauthorisation's customer.
        val accountId = call("GET", "/v3/accounts/account", token)["id"].asString
        // The cart calls carry no token; INIT opens a collection cart at store S101 in sector
        // IN-1.
        var cart = call("POST", "/v1/cart", body = json(
            """{"action":{"type":"INIT","hut":{"id":"S101","sector":"IN-1"},"disposition":{"type":"collection"}}}"""))
        // Each product id becomes a pizza line with no modifiers or items, so two ids give two
        // objects joined by a comma.
        val items = productIds.joinToString(",") { """{"id":"$it","type":"pizza","modifiers":[],"items":[]}""" }
        // The legacyOrderState returned by INIT is sent back with ADD_LINE_ITEMS, which returns
        // the updated state.
        cart = call("POST", "/v1/cart", body = json(
            """{"action":{"type":"ADD_LINE_ITEMS","items":[$items]},"legacyOrderState":${cart["legacyOrderState"]}}"""))
        val state = cart.getAsJsonObject("legacyOrderState")
        // The amount due from the cart's payment is sent as the cash amount, so the
        // preauthorisation matches the cart.
        val due = state.getAsJsonObject("payment")["amount"].asBigDecimal
        // Preauthorising returns a transactionId and state, which placing the order takes in turn.
        val preauthorised = call("POST", "/v1/orders/preauthorise", token, json(
            """{"hut":{"id":"S101","sector":"IN-1"},"deals":${state["deals"]},"disposition":{"type":"collection"},
               "payment":{"type":"cash","amount":$due},
               "customer":{"email":"$email","phone":"9876543210","accountId":"$accountId"}}"""))
        // The placed order is the "order" object of the place response.
        return call("POST", "/v1/orders/place", token, json(
            """{"transactionId":"${preauthorised["transactionId"].asString}","state":"${preauthorised["state"].asString}"}"""))
            .getAsJsonObject("order")
    }

    @Test
    fun `the track order screen shows the order summary page of the stand-in for the placed order`() {
        // The store is chosen before launch, so the app starts with it.
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            val token = signIn(activity)
            // A single line, which the order page must list as "1x Margherita".
            val order = placeOrder(token, "P-MARG-M")
            val transactionId = order["transactionId"].asString

            // The tracking link carries the placed order's transaction id and goes to the running
            // activity.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("pizzahut://trackorder?transactionId=$transactionId")))
            waitUntil { activity.navController().currentDestination?.id == R.id.trackOrderFragment }
            val webView = { (activity.currentFragment() as? TrackOrderFragment)?.view?.findViewById<WebView>(R.id.webView) }
            // The WebView shadow records the last URL it was given; null means nothing has been
            // loaded yet.
            waitUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }

            val link = shadowOf(webView()!!).lastLoadedUrl
            // The page URL is built from the served port and the order's transaction id.
            assertEquals("http://127.0.0.1:${port()}/order/ordersummary?transactionId=$transactionId", link)
            // The page is fetched directly over HTTP to check its content, since the shadowed
            // WebView only records the URL.
            val page = URL(link).readText()
            assertTrue(page, page.contains("Order ${order["customerOrderReference"].asString}"))
            assertTrue(page, page.contains("Order received"))
            assertTrue(page, page.contains("1x Margherita"))
        }
    }

    /** Goes to the account tab and back, so that home makes its view again. */
    private fun reopenHome(activity: MainActivity): MainActivity {
        // Leaving home for the account tab and coming back makes home's view anew.
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        bottomNavigation.selectedItemId = R.id.id_bottom_nav_account
        waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_account }
        bottomNavigation.selectedItemId = R.id.id_bottom_nav_home
        // Also waits for home's view, since the destination can change before the new fragment has
        // made its view.
        waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home && activity.home()?.view != null }
        return activity
    }

    /**
     * Null whenever the current destination's fragment isn't home.
     */
    private fun MainActivity.home() = currentFragment() as? HomeFragment

    /** Home's "order again" section, once the home screen has built its rows. */
    private fun MainActivity.roloList() = home()?.view?.findViewById<RecyclerView>(R.id.rvRolo)

    /**
     * The order is placed after sign-in and before home's view is made again, so the new view
     * reads it.
     */
    @Test
    fun `home shows the last order, and order again puts its items in the cart`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            val token = signIn(activity)
            // Two lines, whose names the order-again rows must show and whose ids end up in the
            // cart.
            placeOrder(token, "P-MARG-M", "S-GARLIC")
            // Confirming the order time, as after choosing the store, starts the cart at that store.
            var orderTime: Result<Boolean>? = null
            // Invoked on the activity's lifecycleScope; its callback sets orderTime, and the cart
            // summary must exist once it has run.
            GlobalContext.get().get<OrderTimeUpdateQuery>()
                .invoke(activity.lifecycleScope, OrderTimeUpdateQuery.Params()) { orderTime = it }
            waitUntil { orderTime != null }
            assertTrue(GlobalContext.get().get<CartStore>().getCartSummary() != null)

            // The menu's deals page offers the last order again too
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.id_bottom_nav_menu
            // Set inside the wait, once the menu fragment is current, for use after it.
            lateinit var menu: MenuFragment
            waitUntil { (activity.currentFragment() as? MenuFragment)?.also { menu = it }?.view != null }
            // The deals page returned by showPage; its view model's items must come to include a
            // MenuItemRolo.
            val deals = menu.showPage(0, "deals")
            waitUntil { deals.menuViewModel.menuItemsState.value.orEmpty().any { it is MenuItem3.MenuItemRolo } }

            // Home asks for the order history when its view is made; a new view asks as the signed-in user.
            val again = reopenHome(activity)
            // The section must be shown and hold at least one row before its texts are read.
            waitUntil { again.roloList()?.let { it.isShown && it.childCount > 0 } == true }
            val list = again.roloList()!!
            // Gathers the texts of each row that is a ViewGroup, as one flat list.
            val texts = { (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? ViewGroup)?.texts() }.flatten() }
            // contains rather than equality, since a row's texts can hold more than the product
            // name.
            waitUntil { texts().any { it.contains("Margherita") } && texts().any { it.contains("Garlic Bread") } }

            // findViewById searches the list's rows depth-first and returns the first btnAddToCart
            // it meets.
            list.findViewById<View>(R.id.btnAddToCart)!!.performClick()

            val cart = GlobalContext.get().get<CartStore>()
            // Two lines are expected; comparing sets ignores their order in the cart.
            waitUntil { cart.getCartSummary()?.summary?.items.orEmpty().size == 2 }
            assertEquals(setOf("P-MARG-M", "S-GARLIC"), cart.getCartSummary()!!.summary!!.items!!.map { it.id }.toSet())

            // Home's track-order banner opens the order's page, and the tap is tracked.
            again.home()!!.requireView().findViewById<View>(R.id.includeTrackOrderBanner)!!.performClick()
            waitUntil { activity.navController().currentDestination?.id == R.id.trackOrderFragment }
            // The newest home_order event must carry "track your order" as its cta.
            assertEquals("track your order", FirebaseAnalytics.getInstance(activity).loggedEvents.last { it.name == "home_order" }.params.getString("cta"))
        }
    }

    @Test
    fun `with no orders yet, the order history is empty and home shows no order again section`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            signIn(activity)
            val again = reopenHome(activity)

            // Stays null until the use case's callback has run.
            var history: Result<*>? = null
            val viewModel = again.home()!!.homeViewModel
            // The home view model's use case is called directly so that the test gets the result
            // itself.
            viewModel.getOrderHistoryUsecase.invoke(viewModel.viewModelScope, OrderHistoryQuery.Params()) { history = it }
            waitUntil { history != null }
            // With no orders the result is a failure holding OrderHistoryNotFoundException, not an
            // empty list.
            assertTrue("$history", history!!.exceptionOrNull() is OrderHistoryException.OrderHistoryNotFoundException)
            // ?.isVisible == false keeps waiting while the section view is missing, and passes
            // only once it exists and is hidden.
            waitUntil { again.home()!!.view!!.findViewById<View>(R.id.includeRoloView)?.isVisible == false }
            // The view model keeps no order history when none was found.
            assertEquals(null, viewModel.orderHistory)

            // Account → Track order shows its no-order view.
            again.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.id_bottom_nav_account
            // The account list's attached rows, or an empty list while the fragment or its list
            // isn't there yet.
            val rows = { again.currentFragment()?.view?.findViewById<RecyclerView>(R.id.rvAccount)?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty() }
            // The tracking row is recognised by its tag being a MenuItem2.TrackerOrder.
            waitUntil { rows().any { it.tag is MenuItem2.TrackerOrder } }
            rows().first { it.tag is MenuItem2.TrackerOrder }.performClick()
            // The fragment's no-order view must become visible, since there is no order to track.
            waitUntil { (again.currentFragment() as? TrackOrderFragment)?.binding?.viewNoOrderTracking?.isVisible == true }
        }
    }

    /**
     * Collects the texts of every TextView below this group depth-first, hidden ones included.
     */
    private fun ViewGroup.texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(this)
        return out
    }
}
