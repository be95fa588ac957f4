/*
 * Robolectric tests of creating an account with the whole app running. openSignupForm clears the
 * sign-in pool, enters as a guest, types a phone number and asks for a code, then reads that code
 * from the pool and types it, which leads to the sign-up form. The tests fill the form and check
 * the result in one of three places: the UserStore from Koin, the e-mail field's error state, or
 * the message the form's owner reports when the backend refuses the account. The last test takes
 * the registration path with a password instead, reached through RewardsNavigator.
 */
package com.talnenor.universal.feature.signin

import android.view.View
import app.store.UserStore
import app.ui.model.MessageUi
import com.amplifyframework.auth.cognito.CognitoUserPool
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentAuthenticationOtpBinding
import com.talnenor.universal.feature.auth.AuthenticationOtpFragment
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.feature.registration.RegistrationCreatePasswordFragment
import com.talnenor.universal.feature.registration.RegistrationEmailPhoneFragment
import com.talnenor.universal.feature.signup.SignupFragment
import com.talnenor.universal.widget.textfield.CustomTextField
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import rewards.RewardsNavigator

/**
 * Sign-up of a new user from the account tab: a phone number the shop doesn't know gets a code,
 * and after it the profile form (names, e-mail, terms) creates the account and leaves the user
 * signed in; an e-mail address that breaks its rule shows its error.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest : AppTest() {

    /**
     * The national number typed into the sign-in field. The pool keys its codes by the prefixed
     * user name below, "+91" + phone.
     */
    private val phone = "9876543288"
    private val username = "+919876543288"

    /** Home as a guest, then the account tab's sign-in, a new phone number and the code sent to it. */
    private fun openSignupForm(activity: MainActivity): SignupFragment {
        // Clearing the pool first means no user left by an earlier test holds this number.
        CognitoUserPool.clear()
        activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_home }
        val signIn = openSignIn(activity)
        signIn.binding.phoneNumberField.setText(phone)
        signIn.binding.btnSignInWithOtp.performClick()
        waitUntil { activity.current() is AuthenticationOtpFragment && activity.current()!!.view != null }
        // The code the pool issued for this user's sign-in challenge; the !! fails the test if
        // none was issued.
        val code = CognitoUserPool.lastCode(CognitoUserPool.CodePurpose.SIGN_IN_CHALLENGE, username)!!
        // Binds to the current fragment's view and types the code. No button is pressed; the next
        // wait expects the form to open from the code alone.
        FragmentAuthenticationOtpBinding.bind(activity.current()!!.requireView()).otpView.setText(code)

        waitUntil { activity.current() is SignupFragment && activity.current()!!.view != null }
        return activity.current() as SignupFragment
    }

    @Test
    fun `a new user signs up with name, e-mail and the terms and ends signed in on the account tab`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val form = openSignupForm(activity)
            // The form carries over the number typed on the sign-in screen.
            assertEquals(phone, form.binding.phoneNumberField.getString())
            form.binding.edtFirstName.setText("Meera")
            form.binding.edtLastName.setText("Iyer")
            form.binding.edtEmail.setText("meera@example.com")
            form.binding.cbTerm.isChecked = true
            // The wait makes sure the filled form has enabled the button before it is clicked.
            waitUntil { form.binding.btnCreateAccount.isEnabled }
            form.binding.btnCreateAccount.performClick()

            // An account created from the sign-in flow ends on the account tab, with the typed
            // name and e-mail in the store.
            waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_account }
            val user = GlobalContext.get().get<UserStore>().getUser()
            assertTrue(GlobalContext.get().get<UserStore>().isLoggedIn())
            assertEquals("Meera", user?.name?.firstName)
            assertEquals("meera@example.com", user?.email)
        }
    }

    @Test
    fun `an e-mail address that breaks its rule shows its error and keeps the button off`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val form = openSignupForm(activity)
            form.binding.edtFirstName.setText("Meera")
            form.binding.edtLastName.setText("Iyer")
            form.binding.cbTerm.isChecked = true
            // The address lacks a domain and is typed last, after the names and the terms box, so
            // only the e-mail can keep the form invalid.
            form.binding.edtEmail.setText("meera@")

            val field = form.binding.edtEmail
            waitUntil { field.state is CustomTextField.ErrorState }
            assertEquals(
                activity.getString(R.string.checkout_input_email_address_invalid_error),
                (field.state as CustomTextField.ErrorState).errorDescription
            )
            // The error text must be the invalid e-mail string, and the button stays disabled.
            assertFalse(form.binding.btnCreateAccount.isEnabled)
            assertTrue(activity.current() is SignupFragment)
        }
    }

    /** Another customer's account on the shop's backend, made as their app makes it. */
    private fun accountOfAnotherUser(email: String) {
        val connection = URL("http://127.0.0.1:${port()}/v3/accounts/account").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer another-customer")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","phone":"+919876543200"}""".toByteArray()) }
        // 200 means the account was stored; a POST whose e-mail another account already holds
        // would get 409 instead.
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    @Test
    fun `an e-mail address another account has shows the sign-up error and signs no one in`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            // Made before the form is opened, so the address is already taken when the new user
            // submits the same one.
            accountOfAnotherUser("meera@example.com")
            val form = openSignupForm(activity)
            form.binding.edtFirstName.setText("Meera")
            form.binding.edtLastName.setText("Iyer")
            form.binding.edtEmail.setText("meera@example.com")
            form.binding.cbTerm.isChecked = true
            waitUntil { form.binding.btnCreateAccount.isEnabled }
            form.binding.btnCreateAccount.performClick()

            // The first owner's data state carries the form's messages. The backend refuses the
            // POST with EMAIL_ALREADY_USED, and the test waits for the Info message with the
            // sign-up error text.
            val messages = form.ownerList().owners.first().dataState
            val error = MessageUi.Info(activity.getString(R.string.signup_error_register))
            waitUntil { messages.value == error }
            assertTrue(activity.current() is SignupFragment)
            // No account was created, so the store has no user.
            assertEquals(null, GlobalContext.get().get<UserStore>().getUser())
        }
    }

    @Test
    fun `a new user registers a phone number with a password, and after the code and the profile form is signed in at home`() {
        chooseStore()
        // Cleared before launch so the new number below has no user on the pool.
        CognitoUserPool.clear()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
            waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_home }
            // What the rewards info's Register does (RewardsTest opens that screen from home's card).
            GlobalContext.get().get<RewardsNavigator>().openRegistration(activity)
            waitUntil { activity.current() is RegistrationEmailPhoneFragment && activity.current()!!.view != null }

            val phoneScreen = activity.current() as RegistrationEmailPhoneFragment
            // Next as soon as the screen shows, while its market config may still be loading, goes on to the password.
            phoneScreen.binding.phoneNumberField.setText("9876543277")
            phoneScreen.binding.btnNext.performClick()
            waitUntil { activity.current() is RegistrationCreatePasswordFragment && activity.current()!!.view != null }
            val passwordScreen = activity.current() as RegistrationCreatePasswordFragment
            passwordScreen.binding.passwordField.setText("Secret#2024")
            passwordScreen.binding.btnNext.performClick()

            waitUntil { activity.current() is AuthenticationOtpFragment && activity.current()!!.view != null }
            // The password is already stored on the pool's user when the code screen shows.
            assertTrue(CognitoUserPool.user("+919876543277")!!.hasPassword("Secret#2024"))
            val code = CognitoUserPool.lastCode(CognitoUserPool.CodePurpose.SIGN_IN_CHALLENGE, "+919876543277")!!
            FragmentAuthenticationOtpBinding.bind(activity.current()!!.requireView()).otpView.setText(code)
            waitUntil { activity.current() is SignupFragment && activity.current()!!.view != null }
            val form = activity.current() as SignupFragment
            form.binding.edtFirstName.setText("Ravi")
            form.binding.edtLastName.setText("Kumar")
            form.binding.edtEmail.setText("ravi@example.com")
            form.binding.cbTerm.isChecked = true
            waitUntil { form.binding.btnCreateAccount.isEnabled }
            form.binding.btnCreateAccount.performClick()

            // This path ends on home rather than on the account tab.
            waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_home }
            assertTrue(GlobalContext.get().get<UserStore>().isLoggedIn())
            assertEquals("ravi@example.com", GlobalContext.get().get<UserStore>().getUser()?.email)
        }
    }
}
