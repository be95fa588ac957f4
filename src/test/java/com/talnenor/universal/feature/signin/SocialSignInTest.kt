/*
 * Robolectric tests of signing in with Google from the account tab. Clicking the Google icon
 * starts AwsSocialLoginActivity, which Robolectric only records; runSocialSignIn takes that intent
 * and runs the activity. The result depends on whether the freshly cleared sign-in pool was given
 * a social account. With one, the sign-up form opens filled from the account's attributes. With
 * none, the sign-in screen must show its account error and stop loading.
 */
package com.talnenor.universal.feature.signin

import android.view.View
import app.store.UserStore
import app.ui.model.MessageUi
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.CognitoUserPool
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.authenticator.login.AwsSocialLoginActivity
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.feature.signup.SignupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Google sign-in from the account tab for someone new to the shop: the sign-up form, then signed in. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest : AppTest() {

    /** Runs the social sign-in page that the sign-in screen started. */
    private fun runSocialSignIn() {
        // The shadow application records the intents passed to startActivity instead of launching
        // them.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the first one found is kept in
        // started and never asked for again on later polls.
        waitUntil { (started ?: app.nextStartedActivity?.also { started = it }) != null }
        assertEquals(AwsSocialLoginActivity::class.java.name, started!!.component?.className)
        // setup() creates, starts and resumes the activity with that intent, which Robolectric
        // does not do by itself.
        Robolectric.buildActivity(AwsSocialLoginActivity::class.java, started).setup()
    }

    @Test
    fun `a new user signs in with Google, fills the sign-up form and ends signed in`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            CognitoUserPool.clear()
            // A Google account with subject "g-4711", carrying the e-mail, given name and family
            // name the sign-up form is expected to show.
            CognitoUserPool.addSocialAccount(
                AuthProvider.google().providerKey, "g-4711",
                mapOf(
                    AuthUserAttributeKey.email() to "ravi@example.com",
                    AuthUserAttributeKey.givenName() to "Ravi",
                    AuthUserAttributeKey.familyName() to "Menon",
                )
            )
            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
            waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_home }
            openSignIn(activity).binding.ivGoogle.performClick()
            runSocialSignIn()

            waitUntil { activity.current() is SignupFragment && activity.current()!!.view != null }
            val form = activity.current() as SignupFragment
            // The form comes filled from the Google attributes. The phone number is not among
            // them, so the user types it.
            assertEquals("Ravi", form.binding.edtFirstName.getString())
            assertEquals("ravi@example.com", form.binding.edtEmail.getString())
            form.binding.phoneNumberField.setText("9876543277")
            form.binding.cbTerm.isChecked = true
            waitUntil { form.binding.btnCreateAccount.isEnabled }
            form.binding.btnCreateAccount.performClick()

            waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_account }
            assertTrue(GlobalContext.get().get<UserStore>().isLoggedIn())
            assertEquals("Ravi", GlobalContext.get().get<UserStore>().getUser()?.name?.firstName)
        }
    }

    @Test
    fun `a cancelled Google sign-in shows the account error and stops loading`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            CognitoUserPool.clear()
            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
            waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_home }
            val signIn = openSignIn(activity)

            signIn.binding.ivGoogle.performClick()
            // The click shows a loading dialog, the most recent dialog Robolectric has seen.
            val loading = ShadowDialog.getLatestDialog()
            assertTrue(loading.isShowing)
            // The user closes Google's page without signing in.
            runSocialSignIn()

            // The pool has no social account here. The view model must post the account-error
            // alert, hide the dialog and clear its loading state, leaving the user on the sign-in
            // screen and signed out.
            waitUntil { signIn.viewModel.dataState.value == MessageUi.Alert(activity.getString(R.string.text_account_error)) }
            assertFalse(loading.isShowing)
            assertEquals(false, signIn.viewModel.loadingState.value)
            assertTrue(activity.current() is SignInFragment)
            assertFalse(GlobalContext.get().get<UserStore>().isLoggedIn())
        }
    }
}
