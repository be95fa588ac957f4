/*
 * Drives MainActivity in Robolectric through the account tab: the guest menu, signing in and out,
 * an expired session and deleting the account. Every test chooses a collection store, launches the
 * app and continues as a guest to home. Signing in goes through the use cases rather than the
 * sign-in screens, with the fixed e-mail and password below. Screens are looked up afresh on each
 * check through the navigation host's primary fragment, because fragments and views can change
 * during the waits. After sign-in, tests that then act on the session wait two wall-clock seconds
 * so the screens' own loads of the user finish first.
 */
package com.talnenor.universal.feature.account

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import account.usecase.SendOtpUseCase
import account.usecase.UpdateProfileUseCase
import androidx.appcompat.app.AlertDialog
import app.dialog.InfoDialog
import app.helpers.toBearerHeader
import app.store.AuthTokenSource
import app.store.UserStore
import app.ui.model.MenuItem2
import app.usecase.UseCase
import com.amplifyframework.auth.cognito.CognitoUserPool
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.feature.myprofile.EditProfileFragment
import com.talnenor.universal.feature.myprofile.MyProfileFragment
import com.talnenor.universal.feature.signin.SignInFragment
import com.talnenor.universal.feature.signinpassword.SignInPasswordFragment
import com.talnenor.universal.widget.textfield.CustomPasswordField
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toolbar.HomeToolbar

/** The account job: the account tab's menu, log out and delete account. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {

    /**
     * The e-mail is the sign-in pool username and the profile's e-mail, and it also finds the
     * details row on the profile screen; the password is typed again after deletion.
     */
    private val email = "asha@example.com"
    private val password = "Secret-123"

    /**
     * Looked up on each call, so it follows whichever activity instance it is called on, including
     * one made by recreate.
     */
    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** From the start to home as a guest. */
    private fun goHome(activity: MainActivity) {
        activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home }
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        // openAccount selects a tab without waiting, so goHome returns only once the bar is shown
        // with its menu filled.
        waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }
    }

    /** Selects Account in the bottom navigation and waits for its menu. */
    private fun openAccount(activity: MainActivity): RecyclerView {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.id_bottom_nav_account
        waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_account }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The safe cast gives null while another screen is primary; the lambda queries again on
        // each call because the fragment's view can be replaced during the wait.
        val list = { (host.childFragmentManager.primaryNavigationFragment as? AccountFragment)?.view?.findViewById<RecyclerView>(R.id.rvAccount) }
        // At least one child means rows are laid out, so items() and row lookups have something to
        // read.
        waitUntil { list()?.isAttachedToWindow == true && list()!!.childCount > 0 }
        return list()!!
    }

    /**
     * The unchecked cast assumes the list's adapter is a ListAdapter of MenuItem2; another adapter
     * class fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.items() = (adapter as ListAdapter<MenuItem2, *>).currentList

    /** The texts the list shows. */
    private fun View.texts(): List<String> {
        val out = mutableListOf<String>()
        // Depth first, each parent before its children, so a row's title comes before its content;
        // a RecyclerView's children are only the rows currently laid out, not those scrolled away.
        fun walk(v: View) {
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(this)
        return out
    }

    /**
     * A user registered and confirmed on the sign-in pool signs in with the program's password
     * sign-in, and the program's sign-up creates the account on the backend and keeps the user.
     */
    private fun signIn(activity: MainActivity) {
        val koin = GlobalContext.get()
        // This phone number is the one typed on the sign-in screen at the end of the deletion
        // test.
        signIn(activity, password, UpdateProfileUseCase.Param(
            email = email, phone = Phone("+91", "9876543210"), gender = Gender.FEMALE, birthday = null,
            firstName = "Asha", lastName = "Rao", isReceiveMarketingEmail = false, isReceiveMarketingSms = false,
        ))
        // Both use cases have succeeded by now; this checks that the app's own user store also
        // records the log-in.
        assertTrue(koin.get<UserStore>().isLoggedIn())
    }

    /** The backend's answer to GET v3/accounts/account with [token]. */
    private fun accountStatus(token: String): Int {
        // The same loopback host and port the backend server listens on; with no method set, the
        // request is a GET.
        val connection = URL("http://127.0.0.1:${port()}/v3/accounts/account").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", token)
        // Reading responseCode sends the request; the connection is closed afterwards.
        return connection.responseCode.also { connection.disconnect() }
    }

    @Test
    fun `a guest sees the account menu with its sign-in section and the app version`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            val list = openAccount(activity)

            assertNotNull(list.findViewById<View>(R.id.btnSignIn))
            // BlankItem marks the guest menu: the signed-in test asserts it is absent there and
            // present again after log out.
            assertTrue(list.items().contains(MenuItem2.BlankItem))
            // last() throws on an empty list, and the cast fails if the last item is not the
            // version row.
            val version = list.items().last() as MenuItem2.AppVersion
            assertEquals("App version 1.0 (1)", version.version)
            // Rows are bound only near the visible area, so the version's text shows up in texts()
            // only after the scroll is laid out.
            list.scrollToPosition(list.items().size - 1)
            waitUntil { list.texts().contains(version.version) }
            assertTrue(list.items().filterIsInstance<MenuItem2.Nutrition>().single().url.endsWith("/pages/nutrition"))
            assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", list.items().filterIsInstance<MenuItem2.RateUs>().single().url)

            // The basket on the account screen opens the cart.
            val account = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as AccountFragment
            assertTrue(account.binding.basketView.state is HomeToolbar)
            account.binding.basketView.findViewById<View>(R.id.btnCart)!!.performClick()
            waitUntil { activity.navController().currentDestination?.id == R.id.cartFragment }
        }
    }

    @Test
    fun `a signed-in user sees the profile entry, and logging out brings the guest menu back`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            signIn(activity)
            val list = openAccount(activity)
            val myProfile = activity.getString(R.string.text_account_my_profile)
            // contains compares by equals, so this depends on MyProfile items built with the same
            // title comparing equal.
            assertTrue(list.items().contains(MenuItem2.MyProfile(myProfile)))
            assertFalse(list.items().contains(MenuItem2.BlankItem))
            // In the guest test the sign-in button is found inside this list, so its absence here
            // shows the guest rows are gone.
            assertNull(list.findViewById<View>(R.id.btnSignIn))

            // The screens' own loads of the signed-in user end first: one landing after the log out
            // would store the user again.
            val settled = System.currentTimeMillis() + 2000
            // waitUntil keeps idling the main looper through these two seconds, so work queued on
            // it runs meanwhile.
            waitUntil { System.currentTimeMillis() > settled }
            var logout: Result<Boolean>? = null
            // The test waits on this use case's callback result before checking the user store and
            // the pool.
            GlobalContext.get().get<SendOtpUseCase>()
                .invoke(activity.lifecycleScope, UseCase.UseCaseCompanion()) { logout = it }
            waitUntil { logout != null }
            assertFalse(logout.toString(), GlobalContext.get().get<UserStore>().isLoggedIn())
            assertNull(CognitoUserPool.currentUser)

            // The account screen shows the menu built when its view was made; a new view shows the guest menu.
            controller.recreate()
            val again = controller.get() as MainActivity
            val host = again.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val current = { (host.childFragmentManager.primaryNavigationFragment as? AccountFragment)?.view?.findViewById<RecyclerView>(R.id.rvAccount) }
            // The sign-in button appearing tells when the rebuilt account view has bound the guest
            // menu.
            waitUntil { current()?.findViewById<View>(R.id.btnSignIn) != null }
            assertTrue(current()!!.items().contains(MenuItem2.BlankItem))
            assertFalse(current()!!.items().contains(MenuItem2.MyProfile(myProfile)))
        }
    }

    @Test
    fun `an expired session on the account tab logs the user out and says so`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            signIn(activity)
            val settled = System.currentTimeMillis() + 2000
            waitUntil { System.currentTimeMillis() > settled }
            // The user and the account are deleted elsewhere, so the session the app holds has expired.
            val token = runBlocking { GlobalContext.get().get<AuthTokenSource>().getAuthTokenFlow().first() }.toBearerHeader()!!
            val delete = URL("http://127.0.0.1:${port()}/v3/accounts/account").openConnection() as HttpURLConnection
            delete.requestMethod = "DELETE"
            delete.setRequestProperty("Authorization", token)
            // A 200 here confirms the backend removed the account before the pool user is deleted.
            assertEquals(200, delete.responseCode)
            CognitoUserPool.adminDeleteUser(email)
            // The tab is opened only after both deletions, and the test expects it to notice the
            // expired session.
            openAccount(activity)

            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // The dialog is looked up by its tag in the account screen's child fragment manager,
            // anew on each call.
            val dialog = { (host.childFragmentManager.primaryNavigationFragment as? AccountFragment)?.childFragmentManager?.findFragmentByTag("InfoDialog") as? InfoDialog }
            waitUntil { dialog()?.dialog?.isShowing == true }
            assertEquals(
                activity.getString(R.string.text_account_session_expired),
                (dialog()!!.dialog as AlertDialog).findViewById<TextView>(android.R.id.message)?.text.toString()
            )
            // Here the list turns back to the guest menu without recreating the activity, unlike
            // after the plain log out above.
            waitUntil { !GlobalContext.get().get<UserStore>().isLoggedIn() }
            val list = { (host.childFragmentManager.primaryNavigationFragment as? AccountFragment)?.view?.findViewById<RecyclerView>(R.id.rvAccount) }
            waitUntil { list()?.items()?.contains(MenuItem2.BlankItem) == true }
        }
    }

    @Test
    fun `deleting the account removes it from the backend and the sign-in pool, and logs out`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            signIn(activity)
            val menu = openAccount(activity)
            val token = runBlocking { GlobalContext.get().get<AuthTokenSource>().getAuthTokenFlow().first() }.toBearerHeader()!!
            // A 200 before deletion means the later 404 shows the account was removed, not that
            // the token never worked.
            assertEquals(200, accountStatus(token))
            val settled = System.currentTimeMillis() + 2000
            waitUntil { System.currentTimeMillis() > settled }

            // Account → My profile → the user's details → Edit profile's delete account, which reports its CTA.
            (0 until menu.childCount).map(menu::getChildAt).first { it.tag is MenuItem2.MyProfile }.performClick()
            val profile = { (activity.current() as? MyProfileFragment)?.view?.findViewById<RecyclerView>(R.id.rvMyProfile) }
            // Finds the profile row whose texts contain the user's e-mail; firstOrNull keeps the
            // wait going while no such row is bound.
            val details = { profile()?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { row -> row.texts().any { it.contains(email) } } } }
            waitUntil { details() != null }
            details()!!.performClick()
            waitUntil { (activity.current() as? EditProfileFragment)?.view != null }
            (activity.current() as EditProfileFragment).binding.viewDeleteAccount.performClick()
            // This wait checks only that the tracking event went out; the effects of the deletion
            // are checked below, each wait allowing the default 30 seconds.
            waitForCta("profile_screen", "delete account")

            // The screen's deletion runs on: the account, the session and the sign-in user go in turn.
            waitUntil { accountStatus(token) == 404 }
            waitUntil { !GlobalContext.get().get<UserStore>().isLoggedIn() }
            // The sign-in user went with it, so its email and password no longer sign in.
            waitUntil { CognitoUserPool.user(email) == null }
            // Close goes back to the account tab; there the account's number and password get the password screen's error, which stays.
            val deleted = { (activity.current() as? EditProfileFragment)?.childFragmentManager?.findFragmentByTag("InfoDialog") as? InfoDialog }
            // The deletion's dialog sits in the edit-profile screen's child fragment manager under
            // the tag InfoDialog.
            waitUntil { deleted()?.dialog?.isShowing == true }
            (deleted()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            // The current screen showing a sign-in button marks the account tab back in its guest
            // state.
            waitUntil { activity.current()?.view?.findViewById<View>(R.id.btnSignIn) != null }
            activity.current()!!.requireView().findViewById<View>(R.id.btnSignIn)!!.performClick()
            waitUntil { (activity.current() as? SignInFragment)?.view != null }
            (activity.current() as SignInFragment).binding.run { phoneNumberField.setText("9876543210"); btnSignInWithPassword.performClick() }
            waitUntil { (activity.current() as? SignInPasswordFragment)?.view != null }
            val passwordScreen = (activity.current() as SignInPasswordFragment).binding
            passwordScreen.edtPassword.setText(password)
            passwordScreen.btnSignIn.performClick()
            // Waits for the password field to reach its error state after the attempt with the
            // deleted user's password.
            waitUntil { passwordScreen.edtPassword.state is CustomPasswordField.ErrorState }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Checking again after one more second of main-looper time shows that later work did
            // not clear the error.
            assertTrue(passwordScreen.edtPassword.state is CustomPasswordField.ErrorState)
        }
    }
}
