/*
 * Shows the signed-in user's profile for editing: click and text listeners forward actions to
 * ProfileViewModel, and the view model's LiveData streams are observed and each value is handed to
 * a small binder or dialog object built on the fragment. The name fields report whether saving
 * should be allowed, which is true only when both fields hold text. Loading-state changes show or
 * dismiss a single shared LoadingDialog. Once the observers are registered, the profile is loaded
 * and a screen-view analytics event is sent.
 */
package com.talnenor.universal.feature.myprofile

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import app.analytics.events2.AccountScreenViewBuilder
import app.analytics.events2.CtaBuilder
import app.analytics.events2.customerType
import app.analytics.events2.isLoggedIn
import app.analytics.events2.marketingOptIn
import app.analytics.events2.deliveryType
import app.analytics.events2.languageCode
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.marketCurrency
import app.analytics.events2.storeCode
import app.analytics.events2.userId
import app.marketconfig.api.FieldValidators
import app.marketconfig.api.MarketSettings
import androidx.navigation.fragment.findNavController
import app.profile.BindProfileState
import app.profile.EditProfileOptionsSheet
import app.profile.ShowDateTimePickerDialog
import app.profile.ShowGenderDialog
import app.profile.ShowPaymentInfoDialog
import app.profile.ShowProfileInfoDialog
import app.profile.ShowUpdateError
import app.profile.ShowUpdateSuccess
import app.ui.model.MyProfileUi
import com.talnenor.universal.presentation.model.GenderUi
import com.talnenor.universal.widget.textfield.length
import com.talnenor.universal.widget.textfield.setOnTextChanged
import com.talnenor.universal.widget.textfield.setOnValidator
import com.talnenor.universal.widget.textfield.veryfyField
import dialogs.LoadingDialog
import java.util.Date
import app.signup.callbacks.SignupNavigator
import app.support.fragmentViewBinding
import app.toolbar.ProfileToolbarState
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import com.fullstory.FS
import com.talnenor.universal.R
import com.talnenor.universal.databinding.FragmentEditProfileBinding
import com.talnenor.universal.widget.floatingtopmessage.FloatingTopMessageView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.viewmodel.ProfileViewModel
import recovery.ui.AccountRecoveryNavigator
import ui.base.BaseFragment

class EditProfileFragment : BaseFragment(R.layout.fragment_edit_profile),
    NoticeProvider {

    val binding: FragmentEditProfileBinding by fragmentViewBinding(FragmentEditProfileBinding::bind)

    override fun presenter(): NoticePresenter = ErrorNoticePresenter()

    override fun ownerList(): NoticePresenter.OwnerList = NoticePresenter.OwnerList(viewModel)

    val viewModel: ProfileViewModel by viewModel()
    val marketSettings : MarketSettings by inject()
    private val signupNavigator : SignupNavigator by inject()
    private val accountRecoveryNavigator : AccountRecoveryNavigator by inject()
    val fieldValidators : FieldValidators by inject()
    var floatingMessageView: FloatingTopMessageView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda builds an EditProfileOptionsSheet for this fragment and invokes it with the
        // toolbar scope as its argument.
        binding.toolbar.applyState(ProfileToolbarState::class) {
            EditProfileOptionsSheet(this@EditProfileFragment)(this)
        }

        with(binding) {
            floatingMessageView = FloatingTopMessageView.bindToFragment(this@EditProfileFragment)

            viewLogout.setOnClickListener {
                val analytics = viewModel.screenAnalytics
                // The marketing opt-in and customer type attributes are read before signOut() is
                // called, so the event carries the values from before sign-out.
                analytics.tracker.track(CtaBuilder("profile_screen", "sign out", marketingOptIn = analytics.marketingOptIn(), customerType = analytics.customerType()).toEvent())
                viewModel.signOut()
            }

            viewChangePass.setOnClickListener {
                accountRecoveryNavigator.showChangePassword()
            }

            viewDeleteAccount.setOnClickListener {
                val analytics = viewModel.screenAnalytics
                // As with sign-out, the login status and user id for the event are read before
                // deleteAccount() runs.
                analytics.tracker.track(CtaBuilder("profile_screen", "delete account", isLoggedIn = analytics.isLoggedIn(), userId = analytics.userId()).toEvent())
                viewModel.deleteAccount()
            }

            edtFirstName.apply {
                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                setOnValidator { fieldValidators.nameField(it) }
                // Runs only if at least one of the two fields passes veryfyField(); because of ||,
                // edtFirstName.veryfyField() is not called when edtLastName already passes. The
                // flag is true only when both names are non-empty: for example, first name "Ann"
                // with an empty last name gives false.
                setOnTextChanged { firstName ->
                    if (edtLastName.veryfyField() || edtFirstName.veryfyField())
                        viewModel.firstNameSaveButtonClickable(firstName.isNotEmpty() && edtLastName.length() > 0)
                }
            }

            edtLastName.apply {
                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                setOnValidator { fieldValidators.nameField(it) }
                // Mirror of the first-name handler, with the check order swapped so the field not
                // being edited is verified first.
                setOnTextChanged { lastName ->
                    if (edtFirstName.veryfyField() || edtLastName.veryfyField())
                        viewModel.lastNameSaveButtonClickable(lastName.isNotEmpty() && edtFirstName.length() > 0)
                }
            }

            customGenderView.setOnClickListener {
                viewModel.displayGenderDialogs()
            }

            customBirthdayView.setOnClickListener {
                viewModel.displayDateTimeDialogs()
            }
        }

        //mask UI text
        with(binding) {
            // FullStory masks these fields, so their text is left out of recorded sessions.
            FS.mask(edtFirstName)
            FS.mask(edtLastName)
            FS.mask(edtEmail)
        }

        viewModel.apply {
            // Every observer is bound to viewLifecycleOwner, so callbacks stop once the view is
            // destroyed and are registered again when the view is recreated.
            profileUiState.observe(viewLifecycleOwner) { updateUi(it) }
            signOutEvents.observe(viewLifecycleOwner) { event -> refreshWebView(event) }
            updateSuccessEvents.observe(viewLifecycleOwner) { event -> showSuccess(event) }

            genderEvents.observe(viewLifecycleOwner) { data ->
                showGenderDialog(data)
            }
            // The view model's birth date may be null; showDateTimePickerDialog falls back to the
            // current date.
            birthDateEvents.observe(viewLifecycleOwner) {
                showDateTimePickerDialog(it)
            }

            loadingState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    // If the fragment has no context, both branches do nothing, so a loading
                    // change then neither shows nor dismisses the dialog.
                    true -> context?.displayProgressBarDialog()
                    false -> context?.stopProgressBarDialog()
                }
            }

            deleteSuccessEvents.observe(viewLifecycleOwner) { event ->
                showUpdateSuccess(
                    event
                )
            }
            deleteFailureEvents.observe(viewLifecycleOwner) { event ->
                showUpdateError(
                    event
                )
            }
            accountNotFoundEvents.observe(viewLifecycleOwner) { profileCreatedFailure(it) }

        }
        // Called only after every observer is registered, so the loaded state and any resulting
        // events reach this view.
        viewModel.loadProfile()

        // screen view tracking
        val screenAnalytics = viewModel.screenAnalytics
        val tracker = screenAnalytics.tracker
        val marketCode = screenAnalytics.marketCode()
        val userId = screenAnalytics.userId()
        val marketCurrency = screenAnalytics.marketCurrency()
        val loginStatus = screenAnalytics.loginStatus()
        val storeCode = screenAnalytics.storeCode()
        val languageCode = screenAnalytics.languageCode()
        val deliveryType = screenAnalytics.deliveryType()
        // Sent each time onViewCreated runs, so returning to this screen with a recreated view
        // produces another screen-view event.
        tracker.track(
            AccountScreenViewBuilder(
                screenName = "account.profile.myprofile",
                country = marketCode,
                currency = marketCurrency,
                customerId = userId,
                userStatus = loginStatus,
                hutId = storeCode,
                language = languageCode,
                dispositionType = deliveryType
            ).build()
        )

        viewModel.setLoading(false)
    }

    /**
     * A new BindProfileState is created for each emitted profile and applied to the whole
     * MyProfileUi.
     */
    private fun updateUi(profile: MyProfileUi) = BindProfileState(this)(profile)

    /** After signing out, the account tab shows the guest menu again. */
    private fun refreshWebView(event: Unit?) {
        // With inclusive set to false, the account destination stays on the back stack and every
        // destination above it is removed. The event value is ignored.
        findNavController().popBackStack(R.id.id_destination_account, false)
    }

    private fun showSuccess(event: Unit?) = ShowUpdateSuccess(this)(Unit)

    private fun showGenderDialog(gender: GenderUi) = ShowGenderDialog(this)(gender)

    /**
     * A null date opens the picker at the current moment, because new Date() is used in its place.
     */
    private fun showDateTimePickerDialog(date: Date?) = ShowDateTimePickerDialog(this)(date ?: Date())

    /** The account was deleted: the deleted-account dialog, whose close logs out. */
    private fun showUpdateSuccess(event: Unit?) = ShowPaymentInfoDialog(this)(Unit)

    /**
     * Observes deleteFailureEvents, so a failed account deletion shows the generic update-error
     * dialog.
     */
    private fun showUpdateError(event: Unit?) = ShowUpdateError(this)(Unit)

    /** The backend no longer knows the account: the session-expired dialog, whose close logs out. */
    private fun profileCreatedFailure(event: Unit?) = ShowProfileInfoDialog(this)(Unit)

    /**
     * One reference shared by both loading helpers. It is replaced only when no dialog is
     * currently showing, which stops repeated true states from stacking dialogs.
     */
    private var progressBarDialog: LoadingDialog? = null

    private fun Context.displayProgressBarDialog() {
        // The != true test counts a missing dialog as not showing. On the first call the reference
        // is null, so a LoadingDialog is created and shown. On a second call while it is still
        // showing, nothing happens.
        if (progressBarDialog?.dialog?.isShowing != true) progressBarDialog = LoadingDialog(this).apply { dialog.show() }
    }

    private fun Context.stopProgressBarDialog() {
        // The reference is kept after dismissal. The next display call sees isShowing as false and
        // creates a fresh dialog.
        progressBarDialog?.dismissIfShowing()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
