package com.talnenor.universal.feature.signup

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import ui.base.BaseFragment
import callbacks.AccountEventHandler
import callbacks.CartEventHandler
import callbacks.CheckboxChangeHandler
import callbacks.CouponWalletEventHandler
import callbacks.EmailChangedHandler
import callbacks.FirstNameChangedHandler
import callbacks.FirstNameValidator
import callbacks.HomeEventHandler
import callbacks.LastNameChangedHandler
import callbacks.LastNameValidator
import callbacks.PhoneNumberChangedHandler
import app.signup.callbacks.ProfileMenuConfigurator
import app.signup.callbacks.RenderSignupStateHandler
import signup.ResetAccountEventAction
import signup.ResetHomeEventAction
import app.signup.callbacks.ShowDatePickerHandler
import app.signup.callbacks.ShowGenderDialogHandler
import app.signup.callbacks.SignupActionHandler
import app.signup.callbacks.SignupNavigator
import checkbox.CheckedChangeListener
import app.ui.click.ClickDispatcher
import com.fullstory.FS
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.databinding.FragmentSignupBinding
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount
import app.support.fragmentViewBinding
import app.analytics.events2.AccountScreenViewBuilder
import events.AnalyticsAttributes
import app.store.MarketConfigStore
import menu.ProfileMenuState
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import org.koin.android.ext.android.inject
import signup.GoHomeAction
import signup.LoginInterruptedAction
import signup.ResetSessionResultHandler
import signup.SignupViewModel
import usecase.RequestParams
import app.marketconfig.api.FieldValidators

/**
 * Error notices for this screen are shown through a fresh ErrorNoticePresenter on each access,
 * owned by the view model.
 */
class SignupFragment :
    BaseFragment(R.layout.fragment_signup),
    NoticeProvider {
    val binding: FragmentSignupBinding by fragmentViewBinding(FragmentSignupBinding::bind)

    private val analyticsTracker: MarketConfigStore by inject()
    val signupStore: SignupNavigator by inject()
    private val viewModel: SignupViewModel by inject()
    val stateHolder: FieldValidators by inject()
    private var params: SignupParams? = null

    override fun presenter(): NoticePresenter =
        ErrorNoticePresenter()
    override fun ownerList(): NoticePresenter.OwnerList =
        NoticePresenter.OwnerList(viewModel)

    /**
     * Created enabled, so from attach onwards every back press on this screen resets the session
     * instead of leaving; leaving happens in the resetLoadingEvent observer.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Shows loading and resets the login session before leaving the screen
            val signupViewModel = viewModel
            signupViewModel.loading.value = true
            signupViewModel.resetSessionUseCase.execute(
                signupViewModel.viewModelScope,
                RequestParams.Empty(),
                ResetSessionResultHandler(signupViewModel)
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment's lifecycle, so the callback only intercepts back presses while
        // the fragment is started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, backPressedCallback
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val analyticsContext = viewModel.analyticsContext
        analyticsContext.analytics.track(
            AccountScreenViewBuilder(
                "account.createprofile",
                AnalyticsAttributes.marketCode(analyticsContext),
                AnalyticsAttributes.deliveryType(analyticsContext),
                AnalyticsAttributes.storeCode(analyticsContext),
                AnalyticsAttributes.loginStatus(analyticsContext),
                AnalyticsAttributes.userId(analyticsContext),
                AnalyticsAttributes.languageCode(),
                AnalyticsAttributes.marketCurrency(analyticsContext),
            ).build()
        )

        // Without arguments under this key every value below is null and the back state falls back
        // to HomeState.
        this.params = arguments?.getParcelable("fragment:params")
        val userAccount = this@SignupFragment.params?.userAccount
        val loginBackState = this@SignupFragment.params?.loginBackState
        val isNewUser = this@SignupFragment.params?.isNewUser
        viewModel.userAccount = userAccount
        viewModel.loginBackState = loginBackState ?: LoginBackState.HomeState
        // Set before the observers are attached; LiveData hands this latest value to
        // RenderSignupStateHandler as soon as it starts observing.
        viewModel.stateLiveData.value =
            viewModel.signUpUiMapper.map(
                userAccount = userAccount,
                isNewUser = isNewUser,
                GoHomeAction(viewModel),
                LoginInterruptedAction(viewModel)
            )

        binding.toolbar.applyState(ProfileMenuState::class, ProfileMenuConfigurator(this))

        // Stays disabled until updateContinueButton finds every required field valid.
        binding.btnCreateAccount.isEnabled = false
        binding.btnCreateAccount.setOnClickListener(
            com.amplifyframework.devmenu.b_2(this, binding, 7)
        )
        // Input type 96 is a person name, 32 an e-mail address
        FS.mask(binding.edtFirstName)
        binding.edtFirstName.setInputType(96)
        binding.edtFirstName.setOnValidator(FirstNameValidator(this))
        binding.edtFirstName.setOnTextChanged(FirstNameChangedHandler(this))
        FS.mask(binding.edtEmail)
        binding.edtEmail.setInputType(32)
        binding.edtEmail.setOnTextChanged(EmailChangedHandler(this))
        FS.mask(binding.edtLastName)
        binding.edtLastName.setInputType(96)
        binding.edtLastName.setOnValidator(LastNameValidator(this))
        binding.edtLastName.setOnTextChanged(LastNameChangedHandler(this))
        binding.phoneNumberField.setOnTextChanged(PhoneNumberChangedHandler(this))
        binding.customGenderView.setOnClickListener(
            com.amplifyframework.devmenu.c_2(this, 15)
        )
        binding.customBirthdayView.setOnClickListener(ClickDispatcher(this, 28))

        binding.cbTerm.setOnCheckedChangeListener(CheckboxChangeHandler(this))

        binding.cbMarketing.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
        binding.tvTerm.movementMethod = LinkMovementMethod.getInstance()

        viewModel.homeEvent.observe(viewLifecycleOwner, HomeEventHandler(this))
        viewModel.accountEvent.observe(viewLifecycleOwner, AccountEventHandler(this))
        viewModel.cartEvent.observe(viewLifecycleOwner, CartEventHandler(this))
        viewModel.elveToEvent.observe(viewLifecycleOwner, CouponWalletEventHandler(this))
        viewModel.resetAccountEvent.observe(viewLifecycleOwner, ResetAccountEventAction(this))
        viewModel.resetHomeEvent.observe(viewLifecycleOwner, ResetHomeEventAction(this))
        viewModel.stateLiveData.observe(viewLifecycleOwner, RenderSignupStateHandler(this, viewModel))
        viewModel.signUpEvent.observe(viewLifecycleOwner, SignupActionHandler(viewModel, this))
        viewModel.genderSelectEvent.observe(viewLifecycleOwner, ShowGenderDialogHandler(this))
        viewModel.birthDateEvent.observe(viewLifecycleOwner, ShowDatePickerHandler(this))

        // Removing the callback first stops further back presses from starting another reset while
        // the screen is leaving.
        viewModel.resetLoadingEvent.observe(viewLifecycleOwner) {
            backPressedCallback.remove()
            findNavController().navigateUp()
        }
    }

    /**
     * Only the names, e-mail, phone number and the terms checkbox gate the button; the marketing
     * checkbox does not.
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
         * Builds the argument Bundle, not the fragment; it is stored through FragmentParams, and
         * onViewCreated reads it back under "fragment:params". isNewUser is always false here.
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
