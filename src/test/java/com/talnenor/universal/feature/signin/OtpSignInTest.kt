/*
 * Checks sign-in with a one-time code through Robolectric. Each test starts with a registered user
 * who has signed out, then enters the phone number on the sign-in screen and reaches the code
 * screen. The code is read from the CognitoUserPool used in the tests under the full username,
 * then typed into the code field as is, wrong or after the clock has passed its validity. Each
 * test ends by checking the account destination, the screen's error or message state, and whether
 * UserStore is logged in.
 */
package com.talnenor.universal.feature.signin

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import account.usecase.SendOtpUseCase
import account.usecase.UpdateProfileUseCase
import app.store.UserStore
import app.ui.model.MessageUi
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import app.usecase.UseCase
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.CognitoUserPool
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentAuthenticationOtpBinding
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.feature.auth.AuthenticationOtpFragment
import com.talnenor.universal.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Sign in with a one-time code sent to the phone number, from the account tab; a wrong code. */
@RunWith(RobolectricTestRunner::class)
class OtpSignInTest : AppTest() {

    private val phone = "9876543210"
    /**
     * The country code followed by the phone number; the pool keeps the sent codes under this
     * username.
     */
    private val username = "+919876543210"

    /** Home as a guest, with a user who has an account and signed out. */
    private fun startWithRegisteredUser(activity: MainActivity) {
        activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_home }
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }

        val koin = GlobalContext.get()
        // Signs the user in with this username and a phone number attribute equal to it, so a code
        // can later be sent to that number.
        signIn(activity, "Secret-123", UpdateProfileUseCase.Param(
            email = "asha@example.com", phone = Phone("+91", phone), gender = Gender.FEMALE, birthday = null,
            firstName = "Asha", lastName = "Rao", isReceiveMarketingEmail = false, isReceiveMarketingSms = false,
        ), username, listOf(AuthUserAttribute(AuthUserAttributeKey.phoneNumber(), username)))
        var logout: Result<Boolean>? = null
        // Its result lands in logout, and the wait ends only once the call has answered.
        koin.get<SendOtpUseCase>().invoke(activity.lifecycleScope, UseCase.UseCaseCompanion()) { logout = it }
        waitUntil { logout != null }
        // The tests need a signed-out user, so the result is checked before they go on.
        assertFalse(koin.get<UserStore>().isLoggedIn())
    }

    /** From the account tab's sign-in button, the phone number entered and a code asked for. */
    private fun openOtpScreen(activity: MainActivity): AuthenticationOtpFragment {
        val signIn = openSignIn(activity)
        signIn.binding.phoneNumberField.setText(phone)
        signIn.binding.btnSignInWithOtp.performClick()
        // Both the screen and its view are needed, since tests bind to the view.
        waitUntil { activity.current() is AuthenticationOtpFragment && activity.current()!!.view != null }
        return activity.current() as AuthenticationOtpFragment
    }

    /**
     * The last sign-in code the pool holds for the username, or null if none was sent.
     */
    private fun sentCode() = CognitoUserPool.lastCode(CognitoUserPool.CodePurpose.SIGN_IN_CHALLENGE, username)

    @Test
    fun `signing in with the code sent to the phone shows the user on the account tab`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            startWithRegisteredUser(activity)
            val otpScreen = openOtpScreen(activity)
            val code = sentCode()
            assertTrue("a code was sent", code != null)
            // Only the code is typed; no button is pressed before waiting for the account tab.
            FragmentAuthenticationOtpBinding.bind(otpScreen.requireView()).otpView.setText(code)

            waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_account }
            assertTrue(GlobalContext.get().get<UserStore>().isLoggedIn())
            assertEquals("Asha", GlobalContext.get().get<UserStore>().getUser()?.name?.firstName)
        }
    }

    @Test
    fun `a wrong code shows its error and signs no one in`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            startWithRegisteredUser(activity)
            val otpScreen = openOtpScreen(activity)
            val code = sentCode()!!
            // Always differs from the sent code: if the code is "111111" the wrong one is
            // "222222", otherwise "111111".
            val wrong = if (code == "111111") "222222" else "111111"
            val binding = FragmentAuthenticationOtpBinding.bind(otpScreen.requireView())
            binding.otpView.setText(wrong)

            // The error view becomes visible once the code is rejected.
            waitUntil { binding.tvErrorOtp.visibility == View.VISIBLE }
            assertEquals(activity.getString(R.string.sign_in_otp_invalid), binding.tvErrorOtp.text.toString())
            assertTrue(activity.current() is AuthenticationOtpFragment)
            assertFalse(GlobalContext.get().get<UserStore>().isLoggedIn())
        }
    }

    @Test
    fun `a code entered after it expired shows the expired message and signs no one in`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            startWithRegisteredUser(activity)
            val otpScreen = openOtpScreen(activity)
            val code = sentCode()!!
            // Advances the main looper's clock by CODE_VALID_MILLIS plus 1000 ms, so the code is
            // typed after that span has passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CognitoUserPool.CODE_VALID_MILLIS + 1000))
            FragmentAuthenticationOtpBinding.bind(otpScreen.requireView()).otpView.setText(code)

            // The screen's message state, which the test waits on for the expired alert.
            val messages = otpScreen.ownerList().owners.first().dataState
            waitUntil { messages.value == MessageUi.Alert(activity.getString(R.string.sign_in_otp_expired)) }
            assertTrue(activity.current() is AuthenticationOtpFragment)
            assertFalse(GlobalContext.get().get<UserStore>().isLoggedIn())

            // The countdown is over: "Resend now" reports its CTA and sends a new code.
            val resend = FragmentAuthenticationOtpBinding.bind(otpScreen.requireView()).tvResend
            (resend.text as Spanned).getSpans(0, resend.text.length, ClickableSpan::class.java).single().onClick(resend)
            waitForCta("account_OTP", "resend now")
            // !== compares by reference, so any newly sent code string passes even if its digits
            // match the old one.
            waitUntil { CognitoUserPool.lastCode(CognitoUserPool.CodePurpose.SIGN_IN_CHALLENGE, username).let { it != null && it !== code } }
        }
    }
}
