/*
 * Robolectric tests of signing in by phone number and password, with the whole app running. Each
 * test picks a store and launches MainActivity. It then calls startWithRegisteredUser, which
 * leaves a user who is registered on the sign-in pool and the backend, but signed out, as a guest
 * on home. openPasswordScreen then types the number on the account tab's sign-in screen and
 * returns the password screen. The flows finish asynchronously, so the tests drive views by
 * setting text and clicking, then poll with waitUntil on the navigation destination, the current
 * fragment, a view's state or the UserStore taken from Koin.
 */
package com.talnenor.universal.feature.signin

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import account.usecase.SendOtpUseCase
import account.usecase.UpdateProfileUseCase
import app.binding.FragmentSigninBinding
import app.store.UserStore
import app.ui.model.MenuItem2
import app.ui.model.UserState
import app.usecase.UseCase
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.CognitoUserPool
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.feature.home.HomeFragment
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.feature.signinpassword.SignInPasswordFragment
import com.talnenor.universal.widget.textfield.CustomPasswordField
import android.os.Looper
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.talnenor.universal.feature.recovery.AccountRecoveryFragment
import com.talnenor.universal.feature.recovery.password.ResetPasswordFragment
import com.talnenor.universal.feature.recovery.password.ResetPasswordFragmentParams
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The sign-in job: phone number and password from the account tab's sign-in entry; a wrong password. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {

    /**
     * The profile's e-mail address, and also the address typed into account recovery in the last
     * test, where it must reach the same account.
     */
    private val email = "asha@example.com"

    /** A number the sign-in field takes (a valid one of the market's region, India) and the user name it signs in as. */
    private val phone = "9876543210"
    /**
     * The phone number with its +91 prefix, "+91" + "9876543210". It is both the sign-in user name
     * and the phone_number attribute given when the user is registered.
     */
    private val username = "+919876543210"
    /**
     * Registered with the user and typed in by the tests that expect success; the wrong-password
     * test types a different string.
     */
    private val password = "Secret-123"

    /**
     * Home as a guest, with a user who signed up before (on the sign-in pool and with an account on
     * the backend) and then signed out.
     */
    private fun startWithRegisteredUser(activity: MainActivity) {
        // Continuing as a guest lands on home. The second wait holds the flow until the bottom
        // navigation is shown with its menu filled, before any tab is used.
        activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_home }
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }

        val koin = GlobalContext.get()
        // Registers and signs in the user through the AppTest helper. It is given the password,
        // the profile sent to the backend (phone split into "+91" and the national number), the
        // user name, and a phone-number attribute equal to that user name.
        signIn(activity, password, UpdateProfileUseCase.Param(
            email = email, phone = Phone("+91", phone), gender = Gender.FEMALE, birthday = null,
            firstName = "Asha", lastName = "Rao", isReceiveMarketingEmail = false, isReceiveMarketingSms = false,
        ), username, listOf(AuthUserAttribute(AuthUserAttributeKey.phoneNumber(), username)))
        // The use case reports through its callback, and the wait ends on any Result, success or
        // failure. The next line then requires that UserStore holds no signed-in user, which is
        // the state every test starts from.
        var logout: Result<Boolean>? = null
        koin.get<SendOtpUseCase>().invoke(activity.lifecycleScope, UseCase.UseCaseCompanion()) { logout = it }
        waitUntil { logout != null }
        assertFalse(koin.get<UserStore>().isLoggedIn())
    }

    /**
     * Reads the list the account screen last submitted. The cast fails the test with a
     * ClassCastException if the adapter is not a ListAdapter, and the element type is unchecked
     * because it is erased at run time.
     */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.items() = (adapter as ListAdapter<MenuItem2, *>).currentList

    /** From the account tab's sign-in button, the phone number entered, on to the password screen. */
    private fun openPasswordScreen(activity: MainActivity): SignInPasswordFragment {
        val signIn = openSignIn(activity)
        val binding: FragmentSigninBinding = signIn.binding
        // Only the national number, without +91, as a user types it.
        binding.phoneNumberField.setText(phone)
        binding.btnSignInWithPassword.performClick()
        // The wait covers the view as well as the fragment because the returned fragment's binding
        // is read from its view.
        waitUntil { activity.current() is SignInPasswordFragment && activity.current()!!.view != null }
        return activity.current() as SignInPasswordFragment
    }

    @Test
    fun `signing in with phone number and password from the account tab shows the user there`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            startWithRegisteredUser(activity)
            val passwordScreen = openPasswordScreen(activity)
            passwordScreen.binding.edtPassword.setText(password)
            passwordScreen.binding.btnSignIn.performClick()

            // Success shows as navigation reaching the account destination. The store then holds
            // the user whose first name came from the registered profile.
            waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_account }
            assertTrue(GlobalContext.get().get<UserStore>().isLoggedIn())
            assertEquals("Asha", GlobalContext.get().get<UserStore>().getUser()?.name?.firstName)
            // A lambda rather than a value, so each poll looks up the RecyclerView of whichever
            // fragment is current at that moment.
            val list = { activity.current()?.view?.findViewById<RecyclerView>(R.id.rvAccount) }
            val myProfile = activity.getString(R.string.text_account_my_profile)
            // The list fills asynchronously, so the test waits for the My profile entry, built
            // with its localised title, to appear.
            waitUntil { list()?.items()?.contains(MenuItem2.MyProfile(myProfile)) == true }
            // The signed-in account list has no sign-in button among its views.
            assertTrue(list()!!.findViewById<View>(R.id.btnSignIn) == null)
        }
    }

    @Test
    fun `a signed-in user who visits home is still signed in on the account tab`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            startWithRegisteredUser(activity)
            val passwordScreen = openPasswordScreen(activity)
            passwordScreen.binding.edtPassword.setText(password)
            passwordScreen.binding.btnSignIn.performClick()
            waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_account }

            val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
            // Switching to home while signed in; home's rewards state is then read from its view
            // model.
            bottomNavigation.selectedItemId = R.id.id_bottom_nav_home
            // Null while home is not yet the current fragment or has no state yet.
            val rewards = { (activity.current() as? HomeFragment)?.homeViewModel?.hutRewardsState?.value }
            // Waits past the loading state to whatever state home settles on; the assertion
            // message prints that state if it is not LoggedInUser.
            waitUntil { rewards() != null && rewards() != UserState.LoadingUser }
            assertTrue("home rewards: ${rewards()}", rewards() is UserState.LoggedInUser)
            // Back on the account tab, the user must still be signed in and the profile entry
            // shown again.
            bottomNavigation.selectedItemId = R.id.id_bottom_nav_account
            waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_account }
            assertTrue(GlobalContext.get().get<UserStore>().isLoggedIn())
            val list = { activity.current()?.view?.findViewById<RecyclerView>(R.id.rvAccount) }
            val myProfile = activity.getString(R.string.text_account_my_profile)
            waitUntil { list()?.items()?.contains(MenuItem2.MyProfile(myProfile)) == true }
        }
    }

    @Test
    fun `a wrong password shows its error and signs no one in`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            startWithRegisteredUser(activity)
            val passwordScreen = openPasswordScreen(activity)
            // Any password other than the registered one.
            passwordScreen.binding.edtPassword.setText("Wrong-pass-9")
            passwordScreen.binding.btnSignIn.performClick()

            val field = passwordScreen.binding.edtPassword
            // The field turns to its error state asynchronously. Its text must be the
            // sign_in_ivalid_email_password string, the screen stays put, and the store holds no
            // user.
            waitUntil { field.state is CustomPasswordField.ErrorState }
            assertEquals(activity.getString(R.string.sign_in_ivalid_email_password), (field.state as CustomPasswordField.ErrorState).errorText)
            assertTrue(activity.current() is SignInPasswordFragment)
            assertFalse(GlobalContext.get().get<UserStore>().isLoggedIn())
            // Back goes to the number's screen.
            activity.onBackPressedDispatcher.onBackPressed()
            waitUntil { activity.current() is SignInFragment }
        }
    }

    @Test
    fun `forgot password opens account recovery, which goes on to the reset of the account only for a valid email`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            startWithRegisteredUser(activity)
            // Opens account recovery from the password screen reached with the registered number.
            openPasswordScreen(activity).binding.tvForgotPassword.performClick()
            waitUntil { activity.current() is AccountRecoveryFragment && activity.current()!!.view != null }
            val recovery = activity.current() as AccountRecoveryFragment

            // An address without a domain. Once the main looper has run all pending tasks, the
            // screen is still account recovery, so the request went no further.
            recovery.viewBinding.emailField.setText("asha@")
            recovery.viewBinding.btnRequestReset.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.current() is AccountRecoveryFragment)

            // The registered e-mail address moves on to the reset screen, whose arguments carry
            // its parameters under "fragment:params".
            recovery.viewBinding.emailField.setText(email)
            recovery.viewBinding.btnRequestReset.performClick()
            waitUntil { activity.current() is ResetPasswordFragment }
            val params = activity.current()!!.arguments?.getParcelable<ResetPasswordFragmentParams>("fragment:params")
            // The account is named by its phone, so the reset asks for a code for that user name.
            assertEquals(username, params?.emailAccount?.email)
            // The flow counts as done only once the pool has recorded a reset-password code for
            // the phone user name.
            waitUntil { CognitoUserPool.lastCode(CognitoUserPool.CodePurpose.RESET_PASSWORD, username) != null }
        }
    }
}
