/*
 * Runs the account-creation screen. On attach, a back-press callback is registered that, instead
 * of leaving, shows loading and starts the view model's session-clearing use case. Once the view
 * exists, it tracks a screen view, reads the navigation arguments into the view model and seeds
 * the first UI state. It then wires the inputs and checkboxes to handlers and observes the view
 * model's events. The screen only pops itself when `resetLoadingEvent` fires, and at that point
 * the back callback is removed.
 */
package com.talnenor.universal.feature.signup

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import ui.base.BaseFragment
import app.signup.callbacks.CalendarConfirmHandler
import app.signup.callbacks.CartClickHandler
import app.signup.callbacks.CouponClickHandler
import app.signup.callbacks.CreateAccountClickHandler
import app.signup.callbacks.PrivacyPolicyHandler
import app.signup.callbacks.ProfileMenuConfigurator
import app.signup.callbacks.RefreshSignupLambda
import app.signup.callbacks.RenderSignupStateHandler
import app.signup.callbacks.ShowPrimaryStepAction
import app.signup.callbacks.ShowSecondaryStepAction
import app.signup.callbacks.ShowTertiaryStepAction
import app.signup.callbacks.ShowDatePickerHandler
import app.signup.callbacks.ShowGenderDialogHandler
import app.signup.callbacks.SignupActionHandler
import app.signup.callbacks.SignupErrorHandler
import app.signup.callbacks.SignupNavigator
import app.signup.callbacks.TermConditionHandler
import app.signup.callbacks.TextInputForwarder
import app.signup.callbacks.TextInputRelay
import app.event.Selection
import com.fullstory.FS
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.databinding.FragmentSignupBinding
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount
import app.support.fragmentViewBinding
import app.analytics.events2.AccountScreenViewBuilder
import app.analytics.events2.deliveryType
import app.analytics.events2.languageCode
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.marketCurrency
import app.analytics.events2.storeCode
import app.analytics.events2.userId
import app.store.MarketConfigStore
import app.toolbar.TitleToolbarState as ProfileMenuState
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import org.koin.android.ext.android.inject
import signup.ResetLoadingObserver
import signup.SignupViewModel
import app.usecase.UseCase
import app.marketconfig.api.FieldValidators

/**
 * Implementing NoticeProvider routes this screen's notices through an ErrorNoticePresenter, with
 * the view model as the owner.
 */
class SignupFragment :
    BaseFragment(R.layout.fragment_signup),
    NoticeProvider {
    val binding: FragmentSignupBinding by fragmentViewBinding(FragmentSignupBinding::bind)

    internal val marketConfigStore: MarketConfigStore by inject()
    val navigator: SignupNavigator by inject()
    /**
     * Koin resolves this on first access, and every handler and observer below shares that one
     * instance.
     */
    val viewModel: SignupViewModel by inject()
    val fieldValidators: FieldValidators by inject()
    /**
     * Stays null until onViewCreated reads the arguments, and remains null if the key is absent.
     */
    private var params: SignupParams? = null

    override fun presenter(): NoticePresenter =
        ErrorNoticePresenter()
    override fun ownerList(): NoticePresenter.OwnerList =
        NoticePresenter.OwnerList(viewModel)

    /**
     * The callback is enabled from construction, so it takes every back press from attach until
     * the `resetLoadingEvent` observer removes it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Shows loading and resets the login session before leaving the screen
            val signupViewModel = viewModel
            signupViewModel.loadingState.value = true
            // Runs in viewModelScope with empty use-case parameters, so the work is cancelled if
            // the view model is cleared before it finishes.
            signupViewModel.verifyClearLoginSessionIfNeedUseCase.execute(
                signupViewModel.viewModelScope,
                UseCase.UseCaseCompanion(),
                ResetLoadingObserver(signupViewModel)
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as lifecycle owner lets the dispatcher enable the callback only
        // while the fragment is started and drop it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, backPressedCallback
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val analyticsContext = viewModel.analyticInteractor
        // Fires on every onViewCreated, so recreating the view tracks the screen again.
        analyticsContext.analytics.track(
            AccountScreenViewBuilder(
                "account.createprofile",
                country = analyticsContext.marketCode(),
                dispositionType = analyticsContext.deliveryType(),
                hutId = analyticsContext.storeCode(),
                userStatus = analyticsContext.loginStatus(),
                customerId = analyticsContext.userId(),
                language = analyticsContext.languageCode(),
                currency = analyticsContext.marketCurrency(),
            ).build()
        )

        // If no params were passed, `userAccount`, `loginBackState` and `isNewUser` all become
        // null.
        this.params = arguments?.getParcelable("fragment:params")
        val userAccount = this@SignupFragment.params?.userAccount
        val loginBackState = this@SignupFragment.params?.loginBackState
        val isNewUser = this@SignupFragment.params?.isNewUser
        viewModel.userAccount = userAccount
        // A missing back state falls back to HomeState.
        viewModel.loginBackState = loginBackState ?: LoginBackState.HomeState
        // The initial state is set before `stateLiveData` is observed below, and LiveData hands
        // its latest value to a new observer, so RenderSignupStateHandler still receives it.
        viewModel.stateLiveData.value =
            viewModel.signUpUiMapper.mapSignUpState(
                userAccount,
                isNewUser,
                TermConditionHandler(this),
                PrivacyPolicyHandler(this)
            )

        binding.toolbar.applyState(ProfileMenuState::class, ProfileMenuConfigurator(this))

        // The button starts disabled and is only enabled by updateContinueButton.
        binding.btnCreateAccount.isEnabled = false
        binding.btnCreateAccount.setOnClickListener(
            CreateAccountClickHandler(this, binding)
        )
        // Input type 96 is a person name, 32 an e-mail address
        FS.mask(binding.edtFirstName)
        // TYPE_CLASS_TEXT (1) or'd with the person-name variation (96) gives 97.
        binding.edtFirstName.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        binding.edtFirstName.onValidator = TextInputForwarder(this)
        binding.edtFirstName.onTextChanged = RefreshSignupLambda(this)
        FS.mask(binding.edtEmail)
        binding.edtEmail.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        binding.edtEmail.onTextChanged = ShowPrimaryStepAction(this)
        FS.mask(binding.edtLastName)
        binding.edtLastName.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        binding.edtLastName.onValidator = TextInputRelay(this)
        binding.edtLastName.onTextChanged = ShowSecondaryStepAction(this)
        binding.phoneNumberField.onTextChanged = ShowTertiaryStepAction(this)
        // Posts the current gender into `genderSelectEvent`, whose observer below opens the gender
        // dialog with it.
        binding.customGenderView.setOnClickListener {
            viewModel.genderSelectEvent.value = viewModel.selectedGender
        }
        binding.customBirthdayView.setOnClickListener {
            // The current birth date goes through `birthDateEvent` to ShowDatePickerHandler.
            viewModel.birthDateEvent.value = viewModel.birthDate
        }

        // Either checked state recomputes the button, since the term box is part of its rule.
        binding.cbTerm.setOnCheckedChangeListener { _, _ -> updateContinueButton() }

        binding.cbMarketing.setOnCheckedChangeListener { _, checked ->
            // Tracks a selection such as "offers by email - selected".
            val flag = if (checked) "selected" else "unselected"
            viewModel.analyticInteractor.analytics.track(
                Selection(hashMapOf("event_name" to "profile_screen", "selection" to "offers by email - $flag"))
            )
        }
        // Without a LinkMovementMethod, the links in the term text would not respond to taps.
        binding.tvTerm.movementMethod = LinkMovementMethod.getInstance()

        // `homeEvent` and `resetHomeEvent` share the CalendarConfirmHandler type, and
        // `accountEvent` and `resetAccountEvent` share SignupActionHandler, each through its own
        // instance.
        viewModel.homeEvent.observe(viewLifecycleOwner, CalendarConfirmHandler(this))
        viewModel.accountEvent.observe(viewLifecycleOwner, SignupActionHandler(this))
        viewModel.cartEvent.observe(viewLifecycleOwner, CartClickHandler(this))
        viewModel.elveToEvent.observe(viewLifecycleOwner, CouponClickHandler(this))
        viewModel.resetAccountEvent.observe(viewLifecycleOwner, SignupActionHandler(this))
        viewModel.resetHomeEvent.observe(viewLifecycleOwner, CalendarConfirmHandler(this))
        viewModel.stateLiveData.observe(viewLifecycleOwner, RenderSignupStateHandler(this, viewModel))
        viewModel.signUpEvent.observe(viewLifecycleOwner, SignupErrorHandler(viewModel, this))
        viewModel.genderSelectEvent.observe(viewLifecycleOwner, ShowGenderDialogHandler(this))
        viewModel.birthDateEvent.observe(viewLifecycleOwner, ShowDatePickerHandler(this))

        // Removes the back callback so it stops intercepting back presses, then navigates up out
        // of the screen.
        viewModel.resetLoadingEvent.observe(viewLifecycleOwner) {
            backPressedCallback.remove()
            findNavController().navigateUp()
        }
    }

    /**
     * Requires all four fields to be valid and the terms to be accepted. For example, valid names
     * and email with an invalid phone number keep the button disabled.
     */
    fun updateContinueButton() {
        with(binding) {
            btnCreateAccount.isEnabled =
                edtFirstName.isValid() &&
                edtLastName.isValid() &&
                edtEmail.isValid() &&
                phoneNumberField.isValid() &&
                cbTerm.isChecked
        }
    }

    companion object {
        /**
         * Returns argument bundle contents rather than a fragment, and always marks the user as
         * not new.
         */
        fun newInstance(
            userAccount: UserAccount,
            loginBackState: LoginBackState
        ): Bundle = FragmentParams.toBundle(
            SignupParams(
                userAccount = userAccount,
                loginBackState = loginBackState,
                isNewUser = false
            )
        )
    }
}
