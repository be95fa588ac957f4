/*
 * Drives the checkout sheet under Robolectric from the cart: openCheckout takes a guest to home,
 * adds items through AddMenuItemUseCase, opens the cart and taps checkout, waiting until the sheet
 * shows its journey section on screen. fillInAndPayWith then fills in name, email and an example
 * mobile number and picks a payment row, waiting until CheckoutStore records that method. Each
 * test then taps place order and follows what comes next: a field error, the tracking page for
 * cash, payment activities started by intent and run by hand for Paytm, Razorpay and the web page,
 * the cash limit, the sign-in row and an expired order time. The default locale is switched to
 * en-IN before each test and put back after, because the example phone number comes from the
 * default locale's country.
 */
package com.talnenor.universal.feature.checkout

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dialog.InfoDialog
import app.localisation2.LocalisationRepository
import app.store.OrderTimingStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.OrderTime
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import pricing.PriceFormatter
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.account3.AccountNavigator
import backend.BackendServer
import com.google.gson.JsonParser
import java.io.File
import app.store.CheckoutStore
import app.store.UserStore
import account.usecase.UpdateProfileUseCase
import com.amplifyframework.auth.cognito.CognitoUserPool
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.Phone
import app.usecase.UseCase
import cart.usecase.AddMenuItemUseCase
import cart.usecase.CartQueryUseCase
import cart.usecase.CartUseCase
import checkout.CheckoutFragment
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.reactor.cart.CartNullException
import com.talnenor.universal.domain.model.menu.ProductItemSelect
import com.talnenor.universal.feature.cart.CartFragment
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.feature.trackorder.TrackOrderFragment
import com.talnenor.universal.payment.paytm.PaytmActivity
import com.talnenor.universal.payment.razorpay.RazorPayActivity
import com.talnenor.universal.widget.textfield.CustomTextField
import java.net.URL
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The checkout sheet from the cart: contact details, where and when, payment, place the order. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest : AppTest() {

    /**
     * Nav controller of the activity's NavHostFragment; the cast throws if the container holds any
     * other fragment.
     */
    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private val deviceLocale = Locale.getDefault()

    /** The phone is set up in India, the market of the shop. */
    @Before
    fun phoneInIndia() = Locale.setDefault(Locale("en", "IN"))

    /**
     * Locale.setDefault is process-wide, so without this en-IN would remain the default for
     * whatever runs later in the same JVM.
     */
    @After
    fun phoneAsBefore() = Locale.setDefault(deviceLocale)

    /** From the start to home as a guest, garlic bread (or [items]) in the cart, then the cart's checkout button. */
    private fun openCheckout(activity: MainActivity, items: List<Pair<String, String>> = listOf("S-GARLIC" to "side")): CheckoutFragment {
        // Continuing as a guest; home counts as ready once the bottom navigation is visible and
        // has menu items.
        activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home }
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }

        // Each pair is a product id and its type; every add must finish, with getOrThrow failing
        // the test on an error, before the next one starts, so the items go in one after another
        // in list order.
        for ((id, type) in items) {
            var added: Result<Cart>? = null
            GlobalContext.get().get<AddMenuItemUseCase>().invoke(
                activity.lifecycleScope, AddMenuItemUseCase.Params(ProductItemSelect(id = id, type = type, option = null))
            ) { added = it }
            waitUntil { added != null }
            added!!.getOrThrow()
        }

        // The cart is opened through the program's navigator, not by tapping the cart tab.
        GlobalContext.get().get<AccountNavigator>().navigateToCart()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val cart = { host.childFragmentManager.primaryNavigationFragment as? CartFragment }
        // The cart is ready once its list has at least one row.
        waitUntil { cart()?.view?.findViewById<RecyclerView>(R.id.rvCart)?.let { it.childCount > 0 } == true }
        val checkoutButton = cart()!!.requireView().requireViewById<View>(R.id.btnCheckout)
        // The checkout button can be disabled while the cart loads, so the tap waits until it is
        // enabled.
        waitUntil { checkoutButton.isEnabled }
        checkoutButton.performClick()

        // CheckoutFragment is shown by the cart fragment's child manager under the tag
        // SecureCheckoutFragment.
        val sheet = { cart()!!.childFragmentManager.findFragmentByTag("SecureCheckoutFragment") as? CheckoutFragment }
        waitUntil { sheet()?.view?.findViewById<View>(R.id.journeySection)?.isVisible == true }
        // The sheet opens on screen, not below the window's bottom.
        val view = sheet()!!.requireView()
        // getLocationOnScreen fills an array with x and y; y must be less than the root view's
        // height, so the sheet's top lies inside the window.
        waitUntil { IntArray(2).also(view::getLocationOnScreen)[1] < view.rootView.height }
        return sheet()!!
    }

    /**
     * Looks up a CustomTextField in the sheet; requireViewById throws if no view has that id.
     */
    private fun CheckoutFragment.field(id: Int) = requireView().requireViewById<CustomTextField>(id)

    /** Collection from Central Market (S101), as the shop's store lookup gives it. */
    private fun chooseStoreOfShop() {
        // Fetches S101 in sector IN-1 from LocalisationRepository, blocking on the first emission
        // of its flow, so the store carries the data the lookup returns, which the cash tests rely
        // on.
        val store = runBlocking { GlobalContext.get().get<LocalisationRepository>().getStore("S101", "IN-1").first().getOrThrow() }
        // The fetched store is set as a collection disposition, the same way chooseStore is
        // followed by launch in the other tests.
        GlobalContext.get().get<OrderTimingStore>().setDisposition(Disposition.Collection(store))
    }

    /** The payment list's rows laid out, as the user scrolls through them. */
    private fun CheckoutFragment.paymentRows(): List<View> {
        // The adapter must have items before rows are built.
        val payments = requireView().requireViewById<RecyclerView>(R.id.rvPaymentMethods)
        waitUntil { (payments.adapter?.itemCount ?: 0) > 0 }
        // Every adapter position is laid out through row(), not only the children attached now, so
        // rows out of view can be checked too.
        return (0 until payments.adapter!!.itemCount).map { payments.row(it) }
    }

    /** A mobile number the phone check of the device's country takes. */
    private fun validPhone() = PhoneNumberUtil.getInstance()
        .getExampleNumberForType(Locale.getDefault().country, PhoneNumberUtil.PhoneNumberType.MOBILE).nationalNumber.toString()

    /** Fills in the contact details and chooses the payment row named [name] (method [id]). */
    private fun CheckoutFragment.fillInAndPayWith(name: String, id: String) {
        // The fields are filled in with setText, with the phone taken from validPhone so it passes
        // the check of the default locale's country.
        field(R.id.edtName).setText("Asha Rao")
        field(R.id.edtEmail).setText("asha@example.com")
        field(R.id.edtPhoneNumber).setText(validPhone())
        val payments = requireView().requireViewById<RecyclerView>(R.id.rvPaymentMethods)
        // Finds an attached row whose tv_name shows the wanted name; null while that row is
        // scrolled out of view.
        val row = { (0 until payments.childCount).map { payments.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name } }
        // The list shows two rows at a time; the user scrolls down to the one wanted.
        waitUntil { row() != null || false.also { payments.scrollBy(0, 30) } }
        // The wait before this scrolls the list 30 pixels each time the row is missing, since
        // false.also runs the scroll and still reports not found, so the loop ends once the row is
        // attached.
        row()!!.performClick()
        // The choice is confirmed from CheckoutStore, not from the view, so the tap must have
        // reached the store with the expected method id.
        waitUntil { GlobalContext.get().get<CheckoutStore>().getPaymentMethod()?.id == id }
    }

    /** Signs Asha Rao in (on the sign-in pool and with her account on the backend) once home shows. */
    private fun signIn(activity: MainActivity) {
        // The phone is given as +91 plus the same national example number the form takes.
        signIn(activity, "Secret-123", UpdateProfileUseCase.Param(
            email = "asha@example.com", phone = Phone("+91", validPhone()), gender = Gender.FEMALE, birthday = null,
            firstName = "Asha", lastName = "Rao", isReceiveMarketingEmail = false, isReceiveMarketingSms = false,
        ))
    }

    @Test
    fun `a signed-in user's contact details fill the sheet, and are gone from it once the session has expired`() {
        // The user signs in after home shows, then fills the cart and opens checkout by hand
        // rather than through openCheckout, which starts with the guest button.
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
            waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home }
            // Signs the user in with a password and a profile update, so the sheet has contact
            // details to fill in.
            signIn(activity)
            var added: Result<Cart>? = null
            GlobalContext.get().get<AddMenuItemUseCase>().invoke(
                activity.lifecycleScope, AddMenuItemUseCase.Params(ProductItemSelect(id = "S-GARLIC", type = "side", option = null))
            ) { added = it }
            // The add only has to finish; its result is not checked here.
            waitUntil { added != null }
            GlobalContext.get().get<AccountNavigator>().navigateToCart()
            waitUntil { (activity.current() as? CartFragment)?.view?.findViewById<RecyclerView>(R.id.rvCart)?.let { it.childCount > 0 } == true }
            val cart = activity.current() as CartFragment
            val checkoutButton = cart.requireView().requireViewById<View>(R.id.btnCheckout)
            val sheet = { cart.childFragmentManager.findFragmentByTag("SecureCheckoutFragment") as? CheckoutFragment }
            // Reads name, email and phone in that order; the signed-in check compares only the
            // first two.
            val contact = { listOf(R.id.edtName, R.id.edtEmail, R.id.edtPhoneNumber).map { sheet()!!.field(it).getString() } }
            waitUntil { checkoutButton.isEnabled }
            checkoutButton.performClick()
            waitUntil { sheet()?.view?.findViewById<View>(R.id.journeySection)?.isVisible == true }
            assertEquals(listOf("Asha Rao", "asha@example.com"), contact().take(2))
            // The sheet is dismissed so the next tap on checkout opens a new one.
            sheet()!!.dismiss()

            // Away from the app, the session expires: the sign-in pool no longer has the user.
            CognitoUserPool.adminDeleteUser("asha@example.com")
            // Pausing and resuming the activity is where the app is expected to notice that the
            // sign-in pool no longer has the user; UserStore must then report logged out.
            controller.pause().resume()
            waitUntil { !GlobalContext.get().get<UserStore>().isLoggedIn() }
            // The old sheet must be gone and checkout enabled again before tapping, so the lookup
            // by tag finds the new sheet.
            waitUntil { sheet() == null && checkoutButton.isEnabled }
            checkoutButton.performClick()
            waitUntil { sheet()?.view?.findViewById<View>(R.id.journeySection)?.isVisible == true }
            // All three fields, phone included, must be empty once the user is no longer signed
            // in.
            assertEquals(listOf("", "", ""), contact())
        }
    }

    @Test
    fun `a missing contact name shows its error and places no order`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val sheet = openCheckout(activity)
            // An empty name with a valid email and phone leaves the name as the only field that
            // can fail.
            sheet.field(R.id.edtName).setText("")
            sheet.field(R.id.edtEmail).setText("asha@example.com")
            sheet.field(R.id.edtPhoneNumber).setText(validPhone())

            sheet.requireView().requireViewById<View>(R.id.btnPlaceOrder).performClick()

            // The field's state turns into ErrorState when validation rejects it; the test waits
            // for that.
            waitUntil { sheet.field(R.id.edtName).state is CustomTextField.ErrorState }
            val error = sheet.field(R.id.edtName).state as CustomTextField.ErrorState
            assertEquals("Please enter your name", error.errorDescription)
            // The sheet stays added, so the tap did not go on to place an order and close it.
            assertTrue(sheet.isAdded)
            // Only the name is flagged; the valid email gets no error.
            assertTrue(sheet.field(R.id.edtEmail).state !is CustomTextField.ErrorState)
        }
    }

    @Test
    fun `a cash order placed from the sheet opens its tracking page and leaves no cart`() {
        // The shop's store takes cash up to its limit, above this order's total.
        chooseStoreOfShop()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val sheet = openCheckout(activity)
            // Pays with the row named Cash on delivery, whose method id is cash.
            sheet.fillInAndPayWith("Cash on delivery", "cash")

            sheet.requireView().requireViewById<View>(R.id.btnPlaceOrder).performClick()

            // Placing the order moves the navigation to the tracking page.
            waitUntil { activity.navController().currentDestination?.id == R.id.trackOrderFragment }
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val webView = { (host.childFragmentManager.primaryNavigationFragment as? TrackOrderFragment)?.view?.findViewById<WebView>(R.id.webView) }
            // The tracking page is a WebView; its last loaded URL is read from the Robolectric
            // shadow once set.
            waitUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
            // The shop has the order, and the app keeps no cart after it.
            val page = URL(shadowOf(webView()!!).lastLoadedUrl).readText()
            // The page fetched from that URL must say the order was received and list one garlic
            // bread.
            assertTrue(page, page.contains("Order received") && page.contains("1x Garlic Bread"))
            var cart: Result<Cart>? = null
            // CartUseCase answers through a callback; after a placed order it must fail with
            // CartNullException, meaning no cart is kept.
            GlobalContext.get().get<CartUseCase>().invoke(activity.lifecycleScope, UseCase.None()) { cart = it }
            waitUntil { cart != null }
            // The whole Result is the assertion message, so a wrong outcome shows what came back.
            assertTrue("$cart", cart!!.exceptionOrNull() is CartNullException)
        }
    }

    @Test
    fun `an unpaid Paytm payment from the sheet places no order and shows the place-order error`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val sheet = openCheckout(activity)
            sheet.fillInAndPayWith("Paytm", "paytm")

            sheet.requireView().requireViewById<View>(R.id.btnPlaceOrder).performClick()

            // The app opens Paytm's page, where the payer does not pay.
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // peekNextStartedActivity leaves the intent in the queue; nextStartedActivity then
            // takes it off.
            waitUntil { app.peekNextStartedActivity() != null }
            val intent = app.nextStartedActivity
            assertEquals(PaytmActivity::class.java.name, intent.component?.className)
            // Robolectric does not start an activity from an intent by itself; building and
            // setting up PaytmActivity with the same intent runs it as the app launched it.
            Robolectric.buildActivity(PaytmActivity::class.java, intent).setup()

            // The error dialog is a child of the sheet under the tag PlaceOrderErrorDialog.
            val error = { sheet.childFragmentManager.findFragmentByTag("PlaceOrderErrorDialog") as? DialogFragment }
            waitUntil { error()?.dialog?.isShowing == true }
            val text = error()!!.requireView().requireViewById<TextView>(R.id.tvDescription).text.toString()
            assertTrue(text, text.startsWith("We could not place your order."))
            val dialog = error()!!.requireView()
            // Layout is awaited so the close icon's width has been measured before it is checked.
            waitUntil { dialog.isLaidOut }
            assertEquals(listOf("Call us", "Okay"), listOf(R.id.btnCallCustomerService, R.id.btnClose).map { dialog.requireViewById<TextView>(it).text.toString() })
            assertTrue(dialog.requireViewById<View>(R.id.ivClose).width > 0)
            // No navigation to the tracking page.
            assertTrue(activity.navController().currentDestination?.id != R.id.trackOrderFragment)
            var cart: Result<Cart>? = null
            GlobalContext.get().get<CartUseCase>().invoke(activity.lifecycleScope, UseCase.None()) { cart = it }
            waitUntil { cart != null }
            // The cart still holds just the garlic bread.
            assertEquals(listOf("S-GARLIC"), cart!!.getOrThrow().cartItems.map { it.id })

            // Its "Okay" closes it, and the tap is tracked as the checkout's call to action.
            error()!!.requireView().requireViewById<View>(R.id.btnClose).performClick()
            // The dialog is gone once its tag no longer finds a fragment.
            waitUntil { error() == null }
            // The latest checkout_screen event must carry the button label Okay under cta; last()
            // throws if none was logged.
            val okay = FirebaseAnalytics.getInstance(activity).loggedEvents.last { it.name == "checkout_screen" }
            assertEquals("Okay", okay.params.getString("cta"))
        }
    }

    @Test
    fun `a Razorpay payment that fails places no order and shows the place-order error`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val sheet = openCheckout(activity)
            // Pays with the row named Card / UPI, whose method id is razorpay.
            sheet.fillInAndPayWith("Card / UPI", "razorpay")

            sheet.requireView().requireViewById<View>(R.id.btnPlaceOrder).performClick()

            // The app opens Razorpay's checkout with the shop's key; there is no gateway here, so
            // the library reports a network error to the activity, as it does when it cannot reach it.
            val app = shadowOf(RuntimeEnvironment.getApplication())
            waitUntil { app.peekNextStartedActivity() != null }
            val intent = app.nextStartedActivity
            assertEquals(RazorPayActivity::class.java.name, intent.component?.className)
            val page = Robolectric.buildActivity(RazorPayActivity::class.java, intent).setup().get()
            // RazorPayActivity must have started com.razorpay.CheckoutActivity for a result; the
            // request is read from the shadow and never run.
            assertEquals("com.razorpay.CheckoutActivity", shadowOf(page).nextStartedActivityForResult?.intent?.component?.className)
            // The error code, description and null data go to the activity's own error handler,
            // which must lead to the dialog below.
            page.onPaymentError(com.razorpay.Checkout.NETWORK_ERROR, "Payment failed", null)

            val error = { sheet.childFragmentManager.findFragmentByTag("PlaceOrderErrorDialog") as? DialogFragment }
            waitUntil { error()?.dialog?.isShowing == true }
            val text = error()!!.requireView().requireViewById<TextView>(R.id.tvDescription).text.toString()
            assertTrue(text, text.startsWith("We could not place your order."))
            // No navigation to the tracking page.
            assertTrue(activity.navController().currentDestination?.id != R.id.trackOrderFragment)
            var cart: Result<Cart>? = null
            GlobalContext.get().get<CartUseCase>().invoke(activity.lifecycleScope, UseCase.None()) { cart = it }
            waitUntil { cart != null }
            // The cart still holds just the garlic bread.
            assertEquals(listOf("S-GARLIC"), cart!!.getOrThrow().cartItems.map { it.id })
        }
    }

    @Test
    fun `cancelling the web payment asks first, then places no order`() {
        // The shop offers its web card payment page too.
        val data = backendData()
        // A worldpay method for country IN and sector IN-1 is appended to the backend data before
        // serve, so it is offered for the chosen store.
        data.getAsJsonArray("paymentMethods").add(JsonParser.parseString(
            """{"id": "worldpay", "name": "Card (web)", "method": "worldpay", "payment": "online", "countries": ["IN"], "sectors": ["IN-1"]}"""
        ))
        serve(data)
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val sheet = openCheckout(activity)
            // Pays with the added row, whose method id is worldpay.
            sheet.fillInAndPayWith("Card (web)", "worldpay")

            sheet.requireView().requireViewById<View>(R.id.btnPlaceOrder).performClick()

            // The app opens the web payment page; the user goes back and cancels the payment.
            val app = shadowOf(RuntimeEnvironment.getApplication())
            waitUntil { app.peekNextStartedActivity() != null }
            val intent = app.nextStartedActivity
            // The web payment activity is checked by class name and then loaded by reflection from
            // that name.
            assertEquals("com.talnenor.universal.payment.webpay.WebPayActivity", intent.component?.className)
            @Suppress("UNCHECKED_CAST")
            val pageClass = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
            // Built and set up with the same intent the app started.
            val page = Robolectric.buildActivity(pageClass, intent).setup().get()
            @Suppress("DEPRECATION")
            page.onBackPressed()
            // The question is a dialog tagged InfoDialog in the web page's own fragment manager.
            val ask = { page.supportFragmentManager.findFragmentByTag("InfoDialog") as? DialogFragment }
            waitUntil { ask()?.dialog?.isShowing == true }
            val cancel = ask()!!.requireView().requireViewById<TextView>(R.id.btn_negative)
            assertEquals("Cancel payment", cancel.text.toString())
            // Choosing Cancel payment must finish the web page.
            cancel.performClick()
            waitUntil { page.isFinishing }

            // No order: the sheet stays, ready to place the order again, and the cart is kept.
            waitUntil { sheet.requireView().requireViewById<View>(R.id.btnPlaceOrder).isEnabled }
            // The sheet is still added and the navigation is not on the tracking page, so no order
            // was placed.
            assertTrue(sheet.isAdded && activity.navController().currentDestination?.id != R.id.trackOrderFragment)
            var cart: Result<Cart>? = null
            GlobalContext.get().get<CartUseCase>().invoke(activity.lifecycleScope, UseCase.None()) { cart = it }
            waitUntil { cart != null }
            // The cart still holds just the garlic bread.
            assertEquals(listOf("S-GARLIC"), cart!!.getOrThrow().cartItems.map { it.id })
        }
    }

    @Test
    fun `cash is refused for an order over the store's cash limit`() {
        // The store from the shop's lookup is used because its cash limit is what is tested.
        chooseStoreOfShop()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            // Four pizzas and garlic bread, 1115, over the shop's limit of 1000 for Central Market.
            val sheet = openCheckout(activity, List(4) { "P-MARG-M" to "pizza" } + ("S-GARLIC" to "side"))

            // The limit is formatted with the program's PriceFormatter, as the message shows it.
            val limit = GlobalContext.get().get<PriceFormatter>().formatPrice(BigDecimal(1000))
            // Waits for any payment row whose tv_message carries the refusal with the formatted
            // limit; paymentRows lays out every row, so the cash row is found even off screen.
            waitUntil { sheet.paymentRows().any { it.findViewById<TextView>(R.id.tv_message)?.text?.toString() == "Cash payment is not available for orders over $limit" } }
        }
    }

    @Test
    fun `a guest sees the sign-in row for a payment that needs an account, and its tap opens sign-in`() {
        // The market takes cash only from signed-in customers.
        val data = backendData()
        // The flag is added to market IN's feature config before serve, so the app reads it at
        // launch.
        data.getAsJsonObject("featureConfig").getAsJsonObject("market").getAsJsonObject("IN").addProperty("disable.checkout.manual.input", true)
        serve(data)
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val sheet = openCheckout(activity)

            lateinit var signIn: View
            // Keeps the first tv_sign_in view found in any laid-out payment row; the lateinit is
            // set inside the wait.
            waitUntil { sheet.paymentRows().firstNotNullOfOrNull { it.findViewById<View>(R.id.tv_sign_in) }?.also { signIn = it } != null }
            // The parent of the sign-in view must be the cash row.
            assertEquals("Cash on delivery", (signIn.parent as View).findViewById<TextView>(R.id.tv_name)!!.text.toString())
            signIn.performClick()
            // The tap moves the navigation to the sign-in destination.
            waitUntil { activity.navController().currentDestination?.id == R.id.SignInFragment }
        }
    }

    @Test
    fun `an order whose time has passed asks for a new time, and its button opens the time picker`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val sheet = openCheckout(activity)
            // Cash is picked so that placing the order would otherwise succeed.
            sheet.fillInAndPayWith("Cash on delivery", "cash")
            // The order was set for an hour ago.
            GlobalContext.get().get<OrderTimingStore>().setOrderTime(OrderTime(System.currentTimeMillis() - 3_600_000, "Asia/Kolkata"))

            sheet.requireView().requireViewById<View>(R.id.btnPlaceOrder).performClick()

            // InfoDialog is found in the sheet's child manager; its title is read from its
            // arguments bundle under the key title.
            val ask = { sheet.childFragmentManager.findFragmentByTag("InfoDialog") as? InfoDialog }
            waitUntil { ask()?.dialog?.isShowing == true }
            // The title must be the order-time-expired string.
            assertEquals(sheet.getString(R.string.checkout_order_time_expired), ask()!!.requireArguments().getString("title"))
            (ask()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The positive button leads to a TimePickerDialog in the same fragment manager.
            waitUntil { (sheet.childFragmentManager.findFragmentByTag("TimePickerDialog") as? DialogFragment)?.dialog?.isShowing == true }
            // The tap on place order did not reach the tracking page.
            assertTrue(activity.navController().currentDestination?.id != R.id.trackOrderFragment)
        }
    }
}
