/*
 * Drives the app through Robolectric as a signed-in user to check the profile screen and its edit
 * screen. Each test signs in through startSignedIn and reaches the profile list with openProfile.
 * It then steps the edit screen's form and toolbar actions, waiting on the shared UserStore from
 * Koin to confirm what a save wrote. The helpers row and texts find rows by the text they show, so
 * the tests depend on the names and email given at sign-in.
 */
package com.talnenor.universal.feature.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import account.usecase.UpdateProfileUseCase
import app.store.UserStore
import app.ui.model.MenuItem2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.feature.myprofile.EditProfileFragment
import com.talnenor.universal.feature.myprofile.MyProfileFragment
import com.talnenor.universal.presentation.model.GenderUi
import com.talnenor.universal.widget.textfield.CustomTextField
import dialogs.GenderSelectorDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The profile job: the signed-in user's details, and editing and saving them. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {

    /**
     * The account's sign-in details; email also picks out the user's row on the profile list,
     * where it is shown.
     */
    private val email = "asha@example.com"
    private val password = "Secret-123"

    /** Home as a guest, then a registered user signs in and has an account on the backend. */
    private fun startSignedIn(activity: MainActivity) {
        // Continuing as a guest and waiting for home comes before signIn, so the sign-in starts
        // from a settled home screen.
        activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_home }
        signIn(activity, password, UpdateProfileUseCase.Param(
            email = email, phone = Phone("+91", "9876543210"), gender = Gender.FEMALE, birthday = null,
            firstName = "Asha", lastName = "Rao", isReceiveMarketingEmail = false, isReceiveMarketingSms = false,
        ))
    }

    /**
     * Collects the text of every TextView under view, depth first, with a view's own text before
     * its children's; with shownOnly left true, views that are not on screen (isShown false, as
     * when an ancestor is hidden) are skipped.
     */
    private fun texts(view: View, shownOnly: Boolean = true): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && (v.isShown || !shownOnly)) out += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(view)
        return out
    }

    /** The row of [list] showing [text]. */
    private fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.contains(text) } }

    /** From the account tab to the profile screen, waiting for the user's section. */
    private fun openProfile(activity: MainActivity): RecyclerView {
        // Setting selectedItemId selects the tab the same way a tap does, which moves the nav
        // controller to the account destination.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.id_bottom_nav_account
        waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_account }
        // Both are lambdas so each poll looks up the current fragment's views again instead of
        // holding views that may not exist yet; the profile row is matched by its tag rather than
        // its text.
        val accountList = { activity.current()?.view?.findViewById<RecyclerView>(R.id.rvAccount) }
        val myProfileRow = { accountList()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.tag is MenuItem2.MyProfile } } }
        waitUntil { myProfileRow() != null }
        myProfileRow()!!.performClick()
        waitUntil { activity.current() is MyProfileFragment }
        val list = { (activity.current() as MyProfileFragment).view?.findViewById<RecyclerView>(R.id.rvMyProfile) }
        // The row with the email shows only after the user's details are loaded, so this waits for
        // the data and not just the screen.
        waitUntil { list()?.let { row(it, email) } != null }
        return list()!!
    }

    @Test
    fun `the profile shows the user's details, and a saved edit updates the account and the profile`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            startSignedIn(activity)

            val profile = openProfile(activity)
            // The row joins the first and last names given at sign-in, "Asha" and "Rao".
            assertTrue(texts(row(profile, email)!!).contains("Asha Rao"))

            row(profile, email)!!.performClick()
            waitUntil { activity.current() is EditProfileFragment }
            val edit = activity.current() as EditProfileFragment
            // The fields are filled after the screen opens, so the checks on the other fields wait
            // until the first name has arrived.
            waitUntil { edit.binding.edtFirstName.getString() == "Asha" }
            assertEquals("Rao", edit.binding.edtLastName.getString())
            assertEquals(email, edit.binding.edtEmail.getString())

            // A name the rules refuse shows its error.
            edit.binding.edtFirstName.setText("")
            // Clearing the first name makes the field's check put it in ErrorState, whose message
            // is the same text checkout uses for a name.
            waitUntil { edit.binding.edtFirstName.state is CustomTextField.ErrorState }
            assertEquals(activity.getString(R.string.checkout_input_name_error), (edit.binding.edtFirstName.state as CustomTextField.ErrorState).errorDescription)
            // SAVE with the empty name saves nothing (the save would turn loading on at once).
            edit.binding.toolbar.findViewById<View>(R.id.tvAction)!!.performClick()
            // Checked at once after the click; "!= true" counts a loading value that is still null
            // as not loading.
            assertTrue(edit.viewModel.loadingState.value != true)

            edit.binding.edtFirstName.setText("Ashwini")
            // The field checks the name once typing settles, which lets SAVE save again.
            waitUntil { edit.viewModel.saveButtonClickable.value == true }
            edit.binding.toolbar.findViewById<View>(R.id.tvAction)!!.performClick()
            // The edit is taken as saved only once the UserStore in Koin holds the new first name.
            waitUntil { GlobalContext.get().get<UserStore>().getUser()?.name?.firstName == "Ashwini" }
            // The save's success message shows on the activity's window (its event is posted
            // without a value), then goes.
            val saved = activity.getString(R.string.text_update_account_success)
            // The message view is taken before it is shown, so the test can watch it being
            // attached to the window and then removed.
            val message = edit.floatingMessageView!!
            waitUntil { message.parent === activity.window.decorView && texts(message).contains(saved) }
            // A null parent means the message has been taken off the window.
            waitUntil(10) { message.parent == null }

            // Back on the profile, which loads the account again.
            edit.binding.toolbar.findViewById<View>(R.id.ivNavigation)!!.performClick()
            waitUntil { activity.current() is MyProfileFragment }
            val again = { (activity.current() as MyProfileFragment).view?.findViewById<RecyclerView>(R.id.rvMyProfile) }
            // The new first name with the unchanged last name: "Ashwini" + "Rao".
            waitUntil { again()?.let { row(it, "Ashwini Rao") } != null }
        }
    }

    @Test
    fun `a gender chosen in the picker is saved to the account`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            startSignedIn(activity)
            val profile = openProfile(activity)
            row(profile, email)!!.performClick()
            waitUntil { activity.current() is EditProfileFragment }
            val edit = activity.current() as EditProfileFragment
            waitUntil { edit.binding.edtFirstName.getString() == "Asha" }

            edit.binding.customGenderView.performClick()
            // The picker is found by its fragment tag each time, so it reads as null once the
            // dialog is dismissed.
            val picker = { (edit.childFragmentManager.findFragmentByTag("SelectGenderDialog") as? GenderSelectorDialog)?.view }
            val rows = { picker()?.findViewById<RecyclerView>(R.id.rvGender)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty() }
            // The picker's list is expected to bind three rows before one is chosen.
            waitUntil { rows().size == 3 }
            // The row is chosen by its label rather than its position.
            rows().first { texts(it).contains(activity.getString(R.string.text_male)) }.performClick()
            picker()!!.findViewById<View>(R.id.btnSelectGender)!!.performClick()
            waitUntil { edit.viewModel.gender is GenderUi.Male }
            // The picker closes once it has sent the choice.
            waitUntil { picker() == null }

            edit.binding.toolbar.findViewById<View>(R.id.tvAction)!!.performClick()
            // The save sends the picked gender, and the test waits until the stored user's gender
            // is MALE.
            waitUntil { GlobalContext.get().get<UserStore>().getUser()?.gender == Gender.MALE }

            // Sign out reports its CTA through the app's tracking dispatcher.
            edit.binding.viewLogout.performClick()
            // Waits for the CTA with the screen name "profile_screen" and the label "sign out".
            waitForCta("profile_screen", "sign out")
        }
    }
}
