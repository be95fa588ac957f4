/*
 * Checks that a preferred payment saved from the profile is already chosen at checkout, driving
 * the real UI under Robolectric. The default locale is set to en-IN before each test and restored
 * afterwards from the value captured when the test instance is built. The test goes on as a guest,
 * signs in with a profile and walks Account, My profile and Preferred payment. It picks Paytm,
 * saves, and waits until UserStore's user has paymentId "paytm" and the success message shows. It
 * then adds garlic bread, opens the cart and the checkout sheet, and expects Paytm's radio button
 * to be checked.
 */
package com.talnenor.universal.feature.checkout

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import account.usecase.UpdateProfileUseCase
import app.account3.AccountNavigator
import app.store.UserStore
import app.ui.model.MenuItem2
import cart.usecase.AddMenuItemUseCase
import checkout.CheckoutFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.domain.model.menu.ProductItemSelect
import com.talnenor.universal.feature.cart.CartFragment
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.feature.myprofile.MyProfileFragment
import com.talnenor.universal.feature.savepayment.SavePaymentFragment
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The preferred payment of the profile: saved there, and chosen already in a later checkout. */
@RunWith(RobolectricTestRunner::class)
class SavePaymentTest : AppTest() {

    /**
     * Email in the profile that the signed-in user gets.
     */
    private val email = "asha@example.com"

    private val deviceLocale = Locale.getDefault()

    /** The phone is set up in India, the market of the shop. */
    @Before
    fun phoneInIndia() = Locale.setDefault(Locale("en", "IN"))

    /**
     * Restores the default locale so later tests do not run in en-IN.
     */
    @After
    fun phoneAsBefore() = Locale.setDefault(deviceLocale)

    /** Home as a guest, then a registered user signs in and has an account on the backend. */
    private fun startSignedIn(activity: MainActivity) {
        // Home is reached as a guest before signing in; !! fails at once if the button is not in
        // the layout.
        activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        // Waits for the nav controller to land on home before signIn runs.
        waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_home }
        // Param is the profile the account gets: marketing opt-ins off and no birthday.
        signIn(activity, "Secret-123", UpdateProfileUseCase.Param(
            email = email, phone = Phone("+91", "9876543210"), gender = Gender.FEMALE, birthday = null,
            firstName = "Asha", lastName = "Rao", isReceiveMarketingEmail = false, isReceiveMarketingSms = false,
        ))
    }

    /** The row of [list] with a text view showing [text]; the list scrolls down to it as the user does. */
    private fun row(list: RecyclerView, text: String): View? {
        // Matches a TextView whose text equals text exactly, or any ViewGroup holding such a view
        // at any depth.
        fun shows(v: View): Boolean = (v is TextView && v.text.toString() == text) ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) })
        // Only the list's attached children are searched, so a row that is off screen gives null
        // until the list scrolls.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it) }
    }

    /**
     * list is a lambda so each poll reads the RecyclerView again; it is null until the fragment's
     * view exists.
     */
    private fun waitForRow(list: () -> RecyclerView?, text: String): View {
        waitUntil {
            val shown = list()?.let { row(it, text) }
            // Scrolls 30 pixels down on each poll while the row is missing, so a lower row comes
            // into view after enough polls; nothing scrolls back up.
            if (shown == null) list()?.scrollBy(0, 30)
            shown != null
        }
        // Searched again after the wait; !! relies on the row still being attached.
        return row(list()!!, text)!!
    }

    @Test
    fun `a payment method saved in the profile is chosen already in a later checkout`() {
        chooseStore()
        // use closes the controller when the block ends, even if an assertion fails.
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            startSignedIn(activity)

            // Account tab, My profile, Preferred payment.
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.id_bottom_nav_account
            // Selecting the tab navigates; the wait is on the destination id, not on a view.
            waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_account }
            val accountList = { activity.current()?.view?.findViewById<RecyclerView>(R.id.rvAccount) }
            // Account rows are found by tag, not text: a row counts when its tag is
            // MenuItem2.MyProfile.
            waitUntil { accountList()?.let { list -> (0 until list.childCount).any { list.getChildAt(it).tag is MenuItem2.MyProfile } } == true }
            // Clicks the first attached row tagged MyProfile; first throws if none is attached at
            // this point.
            accountList()!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { it.tag is MenuItem2.MyProfile } }.performClick()
            waitUntil { activity.current() is MyProfileFragment }
            // The Preferred payment row is found by its label, scrolling the profile list if
            // needed.
            waitForRow({ activity.current()?.view?.findViewById(R.id.rvMyProfile) }, "Preferred payment").performClick()
            waitUntil { activity.current() is SavePaymentFragment }

            // Paytm chosen and saved to the account.
            val screen = activity.current() as SavePaymentFragment
            // The list is read through screen's view on each poll, so it is found once the
            // fragment's view exists.
            val paytmRow = waitForRow({ screen.view?.findViewById(R.id.rvPayment) }, "Paytm")
            // The payment rows take the screen's width.
            assertEquals(screen.requireView().width, paytmRow.width)
            paytmRow.performClick()
            // Saving uses the toolbar's action view tvAction.
            screen.binding.toolbar.findViewById<View>(R.id.tvAction)!!.performClick()
            // Saved means the user in UserStore now has paymentId "paytm", the id of the Paytm
            // method.
            waitUntil { GlobalContext.get().get<UserStore>().getUser()?.paymentId == "paytm" }
            // The save's success message shows (its event is posted without a value).
            val saved = activity.getString(R.string.text_update_account_success)
            // Same text match as in row, against the success string.
            fun shows(v: View): Boolean = (v is TextView && v.text.toString() == saved) ||
                (v is android.view.ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) })
            // topMessageView can be null; null compared with true is false, so the poll goes on.
            waitUntil { screen.topMessageView?.let { shows(it) } == true }

            // A later checkout has Paytm chosen already.
            var added: Result<Cart>? = null
            // The item is added through the use case on the activity's lifecycleScope rather than
            // through the menu UI; the callback sets added.
            GlobalContext.get().get<AddMenuItemUseCase>().invoke(
                activity.lifecycleScope, AddMenuItemUseCase.Params(ProductItemSelect(id = "S-GARLIC", type = "side", option = null))
            ) { added = it }
            waitUntil { added != null }
            // Fails the test if the add failed.
            added!!.getOrThrow()
            GlobalContext.get().get<AccountNavigator>().navigateToCart()
            val cart = { activity.current() as? CartFragment }
            // The cart counts as ready once its list has at least one child.
            waitUntil { cart()?.view?.findViewById<RecyclerView>(R.id.rvCart)?.let { it.childCount > 0 } == true }
            val checkoutButton = cart()!!.requireView().requireViewById<View>(R.id.btnCheckout)
            // Waits until the button is enabled before clicking it.
            waitUntil { checkoutButton.isEnabled }
            checkoutButton.performClick()
            // The checkout sheet is a child fragment of the cart tagged "SecureCheckoutFragment";
            // as? gives null until it is there.
            val sheet = { cart()!!.childFragmentManager.findFragmentByTag("SecureCheckoutFragment") as? CheckoutFragment }
            // Waits for journeySection to be visible before the payment methods are read.
            waitUntil { sheet()?.view?.findViewById<View>(R.id.journeySection)?.isVisible == true }
            val paytm = waitForRow({ sheet()!!.view?.findViewById(R.id.rvPaymentMethods) }, "Paytm")
            // Paytm's rb_select is checked without any tap in this checkout, so the choice comes
            // from the paymentId saved earlier.
            assertTrue(paytm.requireViewById<CompoundButton>(R.id.rb_select).isChecked)
        }
    }
}
