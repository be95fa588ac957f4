/*
 * Tests the password jobs of a signed-in user against the user pool that the tests query directly.
 * startSignedIn reaches home as a guest and then calls AppTest's signIn with a fixed profile.
 * openEditProfile walks from the account tab through the profile list to the edit screen. The
 * reset tests start a reset either through the recovery navigator's callback or through the
 * sign-in screens. They read the code the pool issued, submit it with a new password, and check
 * the success dialog, the login state and the stored passwords. The change tests fill the
 * change-password screen through submit and check the dialog, the field errors or the posted
 * message.
 */
package com.talnenor.universal.feature.profile

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import account.usecase.LoginUseCase
import account.usecase.SendOtpUseCase
import account.usecase.UpdateProfileUseCase
import app.dialog.InfoDialog
import app.store.UserStore
import app.ui.model.MenuItem2
import app.usecase.UseCase
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.CognitoUserPool
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.feature.myprofile.EditProfileFragment
import com.talnenor.universal.feature.myprofile.MyProfileFragment
import com.talnenor.universal.feature.changepassword.ChangePasswordFragment
import com.talnenor.universal.feature.recovery.AccountRecoveryFragment
import com.talnenor.universal.feature.recovery.password.ResetPasswordFragment
import com.talnenor.universal.feature.signin.SignInFragment
import com.talnenor.universal.feature.signinpassword.SignInPasswordFragment
import app.ui.model.MessageUi
import recovery.ui.AccountRecoveryNavigator
import com.talnenor.universal.widget.textfield.CustomPasswordField
import com.talnenor.universal.widget.textfield.CustomTextField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The password jobs of a signed-in user: reset by a sent code from the edit-profile screen; change password. */
@RunWith(RobolectricTestRunner::class)
class PasswordTest : AppTest() {

    /**
     * The email is both the default username and the email attribute; password is handed to
     * signIn, and the checks expect the pool to keep it until a reset or change succeeds.
     */
    private val email = "asha@example.com"
    private val password = "Secret-123"
    private val newPassword = "Another-456"

    /** Home as a guest, then a registered user signs in and has an account on the backend. */
    private fun startSignedIn(activity: MainActivity, username: String = email, attributes: List<AuthUserAttribute> = listOf(AuthUserAttribute(AuthUserAttributeKey.email(), email))) {
        // Continuing as a guest reaches home first, so signIn starts from the home destination.
        activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_home }
        // The defaults sign in with the email as username and an email attribute; the recovery
        // test passes a phone-number username and attribute instead, while the profile still
        // carries the email.
        signIn(activity, password, UpdateProfileUseCase.Param(
            email = email, phone = Phone("+91", "9876543210"), gender = Gender.FEMALE, birthday = null,
            firstName = "Asha", lastName = "Rao", isReceiveMarketingEmail = false, isReceiveMarketingSms = false,
        ), username, attributes)
    }

    /**
     * Only shown TextViews are collected, depth-first, the given view included, so rows scrolled
     * out or hidden add nothing.
     */
    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(view)
        return out
    }

    /** From the account tab through the profile to the edit-profile screen. */
    private fun openEditProfile(activity: MainActivity): EditProfileFragment {
        // Setting selectedItemId runs the bottom bar's selection as a tap would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.id_bottom_nav_account
        waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_account }
        val accountList = { activity.current()?.view?.findViewById<RecyclerView>(R.id.rvAccount) }
        // The profile row is found by its MenuItem2.MyProfile tag, not by text; only rows
        // currently laid out are searched.
        val myProfileRow = { accountList()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.tag is MenuItem2.MyProfile } } }
        waitUntil { myProfileRow() != null }
        myProfileRow()!!.performClick()
        waitUntil { activity.current() is MyProfileFragment }
        val list = { (activity.current() as MyProfileFragment).view?.findViewById<RecyclerView>(R.id.rvMyProfile) }
        // The user's row is the first whose visible text contains the email.
        val userRow = { list()?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.contains(email) } } } }
        waitUntil { userRow() != null }
        userRow()!!.performClick()
        waitUntil { activity.current() is EditProfileFragment }
        return activity.current() as EditProfileFragment
    }

    @Test
    fun `the password is reset with the code sent to the user, who is then signed in with the new one`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            startSignedIn(activity)
            openEditProfile(activity)

            // A user name the pool doesn't know is refused, and the refusal is shown.
            GlobalContext.get().get<AccountRecoveryNavigator>().emailResetPasswordCallback()("nobody@example.com")
            waitUntil { activity.current() is ResetPasswordFragment && activity.current()!!.view != null }
            // The refusal is read from the screen's first owner; the wait ends on any posted
            // value, so only the presence of a message is checked.
            val refused = (activity.current() as ResetPasswordFragment).ownerList().owners.first().dataState
            waitUntil { refused.value != null }
            // Going back restores the edit-profile screen, so the second reset starts from the
            // same place as the first.
            activity.host().navController.popBackStack()
            waitUntil { activity.current() is EditProfileFragment }

            // The reset for a known user's email (the recovery navigator's way there).
            GlobalContext.get().get<AccountRecoveryNavigator>().emailResetPasswordCallback()(email)
            waitUntil { activity.current() is ResetPasswordFragment && activity.current()!!.view != null }
            val reset = activity.current() as ResetPasswordFragment
            // The screen asks for a reset code for the user's email.
            val code = { CognitoUserPool.lastCode(CognitoUserPool.CodePurpose.RESET_PASSWORD, email) }
            waitUntil { code() != null }

            reset.requireView().findViewById<CustomTextField>(R.id.resetCodeField)!!.setText(code()!!)
            reset.requireView().findViewById<CustomPasswordField>(R.id.passwordField)!!.setText(newPassword)
            reset.requireView().findViewById<View>(R.id.btnRequestReset)!!.performClick()

            val dialog = { reset.childFragmentManager.findFragmentByTag("InfoDialog") as? InfoDialog }
            waitUntil { dialog()?.dialog?.isShowing == true }
            assertEquals(
                activity.getString(R.string.reset_password_successfully_title),
                (dialog()!!.dialog as AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString()
            )
            // Signed in again with the new password, and the account loaded; the old one no longer works.
            assertTrue(GlobalContext.get().get<UserStore>().isLoggedIn())
            assertEquals(email, CognitoUserPool.currentUser?.username)
            (dialog()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_home }
            // Both checks together show the password was replaced, not added.
            assertTrue(CognitoUserPool.user(email)!!.hasPassword(newPassword))
            assertFalse(CognitoUserPool.user(email)!!.hasPassword(password))
        }
    }

    @Test
    fun `account recovery by e-mail resets the password of the account registered with that e-mail`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            // A user registered by phone number, whose account has the e-mail address, signed out.
            val username = "+919812345678"
            // The username is a phone number, and only the phone-number attribute is given here.
            startSignedIn(activity, username, listOf(AuthUserAttribute(AuthUserAttributeKey.phoneNumber(), username)))
            var logout: Result<Boolean>? = null
            // The result is awaited before the account tab is opened, so the flow below starts
            // signed out and finds the tab's sign-in button.
            GlobalContext.get().get<SendOtpUseCase>().invoke(activity.lifecycleScope, UseCase.UseCaseCompanion()) { logout = it }
            waitUntil { logout != null }

            // The account tab's sign-in, the password screen's forgot password, and recovery by e-mail.
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.id_bottom_nav_account
            waitUntil { activity.current()?.view?.findViewById<View>(R.id.btnSignIn) != null }
            activity.current()!!.requireView().findViewById<View>(R.id.btnSignIn)!!.performClick()
            waitUntil { activity.current() is SignInFragment && activity.current()!!.view != null }
            (activity.current() as SignInFragment).binding.phoneNumberField.setText("9812345678")
            (activity.current() as SignInFragment).binding.btnSignInWithPassword.performClick()
            waitUntil { activity.current() is SignInPasswordFragment && activity.current()!!.view != null }
            (activity.current() as SignInPasswordFragment).binding.tvForgotPassword.performClick()
            waitUntil { activity.current() is AccountRecoveryFragment && activity.current()!!.view != null }
            (activity.current() as AccountRecoveryFragment).viewBinding.emailField.setText(email)
            (activity.current() as AccountRecoveryFragment).viewBinding.btnRequestReset.performClick()
            waitUntil { activity.current() is ResetPasswordFragment && activity.current()!!.view != null }
            val reset = activity.current() as ResetPasswordFragment
            // The code is looked up by the phone username, although recovery was asked for by
            // email.
            val code = { CognitoUserPool.lastCode(CognitoUserPool.CodePurpose.RESET_PASSWORD, username) }
            waitUntil { code() != null }

            // A wrong code is refused with a notice, and changes nothing.
            reset.requireView().findViewById<CustomTextField>(R.id.resetCodeField)!!.setText("000000".takeIf { it != code() } ?: "111111")
            reset.requireView().findViewById<CustomPasswordField>(R.id.passwordField)!!.setText(newPassword)
            reset.requireView().findViewById<View>(R.id.btnRequestReset)!!.performClick()
            waitUntil { reset.viewModel.dataState.value != null }
            // A wrong code posts the general error alert, not a message of its own.
            assertEquals(MessageUi.Alert(activity.getString(R.string.error_general_error_message)), reset.viewModel.dataState.value)
            assertTrue(CognitoUserPool.user(username)!!.hasPassword(password))

            // The password field still holds newPassword, so only the code is replaced before
            // submitting again.
            reset.requireView().findViewById<CustomTextField>(R.id.resetCodeField)!!.setText(code()!!)
            reset.requireView().findViewById<View>(R.id.btnRequestReset)!!.performClick()
            val dialog = { reset.childFragmentManager.findFragmentByTag("InfoDialog") as? InfoDialog }
            waitUntil { dialog()?.dialog?.isShowing == true }
            // The new password signed the user in again.
            assertTrue(CognitoUserPool.user(username)!!.hasPassword(newPassword))
            assertEquals(username, CognitoUserPool.currentUser?.username)
            assertTrue(GlobalContext.get().get<UserStore>().isLoggedIn())
        }
    }

    /** From the edit-profile screen's "Change password", the change-password screen. */
    private fun openChangePassword(activity: MainActivity): ChangePasswordFragment {
        // The edit-profile screen's viewChangePass row opens the change-password screen.
        openEditProfile(activity).binding.viewChangePass.performClick()
        waitUntil { activity.current() is ChangePasswordFragment && activity.current()!!.view != null }
        return activity.current() as ChangePasswordFragment
    }

    /**
     * Fills the current and new password fields and taps the change button.
     */
    private fun submit(screen: ChangePasswordFragment, old: String, new: String) {
        screen.requireView().findViewById<CustomPasswordField>(R.id.oldPassField)!!.setText(old)
        screen.requireView().findViewById<CustomPasswordField>(R.id.newPassField)!!.setText(new)
        screen.requireView().findViewById<View>(R.id.btnChangePassword)!!.performClick()
    }

    @Test
    fun `the password is changed with the right current one, and the user signs in with the new one`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            startSignedIn(activity)
            val screen = openChangePassword(activity)
            submit(screen, password, newPassword)

            val dialog = { screen.childFragmentManager.findFragmentByTag("InfoDialog") as? InfoDialog }
            waitUntil { dialog()?.dialog?.isShowing == true }
            (dialog()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil { activity.current() is EditProfileFragment }

            // Signed out, the new password signs the user in again and the old one does not.
            CognitoUserPool.signOut(true)
            var old: Result<Boolean>? = null
            GlobalContext.get().get<LoginUseCase>().invoke(activity.lifecycleScope, LoginUseCase.Param(email, password)) { old = it }
            waitUntil { old != null }
            // The old password may fail or return false; either way it must not yield true.
            assertTrue("old password: $old", old!!.getOrNull() != true)
            var login: Result<Boolean>? = null
            GlobalContext.get().get<LoginUseCase>().invoke(activity.lifecycleScope, LoginUseCase.Param(email, newPassword)) { login = it }
            waitUntil { login != null }
            assertTrue("new password: $login", login!!.getOrNull() == true)
            assertEquals(email, CognitoUserPool.currentUser?.username)
        }
    }

    @Test
    fun `a wrong current password shows its error and changes nothing`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            startSignedIn(activity)
            val screen = openChangePassword(activity)
            // A new password too short for the rules shows their error on its field, and nothing is sent.
            submit(screen, password, "Ab1")
            val newField = screen.requireView().findViewById<CustomPasswordField>(R.id.newPassField)!!
            // The cast throws if the field is not in its error state, so it also asserts that the
            // short password was refused on the field itself.
            assertEquals(activity.getString(R.string.text_please_choose_a_stronger_password), (newField.state as CustomPasswordField.ErrorState).errorText)
            // The second submit has a valid new password but the wrong current one, so this time
            // the check reaches the pool.
            submit(screen, "Wrong-pass-9", newPassword)

            val messages = screen.ownerList().owners.first().dataState
            waitUntil { messages.value != null }
            assertEquals(MessageUi.Alert(activity.getString(R.string.text_invalid_current_password)), messages.value)
            // After the refusal the screen stays open and the stored password is unchanged.
            assertTrue(activity.current() is ChangePasswordFragment)
            assertTrue(CognitoUserPool.user(email)!!.hasPassword(password))
        }
    }
}
