package com.talnenor.universal.feature.signin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.analytics.events2.AccountScreenViewBuilder
import app.analytics.events2.AnalyticsProps
import app.login2.LoginAnalytics
import app.marketconfig.api.FieldValidators
import app.marketconfig.api.MarketSettings
import app.signin.OnAccountError
import app.signin.OnAccountSubmit
import app.signin.OnCartClick
import app.signin.OnContinueClick
import app.signin.OnEmailEntered
import app.signin.OnInvalidCredentials
import app.signin.OnSignInCancel
import app.signin.OnSignupClick
import app.signin.OnSignupWithAccount
import app.signin.SetupNavigationAction
import app.signin.SignInClickListener
import app.signin.SignInNavigator
import app.signin.SignInStateBinder
import app.signin.ValidatePhoneInput
import app.support.fragmentViewBinding
import app.support.hideKeyboard
import app.ui.click.ClickDispatcher
import app.ui.click.ClickRouter
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import app.ui.toolbar.NavigationAction
import com.amplifyframework.devmenu.a_2
import com.fullstory.FS
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import app.binding.FragmentSigninBinding
import com.talnenor.universal.presentation.model.LoginBackState
import login2.LoginViewModel
import org.koin.android.ext.android.inject
import ui.base.BaseFragment

/**
 * Tracks a screen view, reads the back state from arguments and wires views and observers each
 * time the view is created.
 */
class SignInFragment : BaseFragment(R.layout.fragment_signin), NoticeProvider {

    private val binding by fragmentViewBinding(ViewBinder)
    private var params: SignInParams? = null
    private val viewModel by inject<LoginViewModel>()
    private val signInService by inject<MarketSettings>()
    private val analyticsService by inject<FieldValidators>()
    private val stateHolder by inject<LoginAnalytics>()
    private val presenter by inject<SignInNavigator>()

    companion object ArgsFactory {
        fun bundleFor(loginBackState: LoginBackState): Bundle =
            FragmentParams.ParamsBundler.toBundle(SignInParams(loginBackState))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val loginAnalytics = stateHolder
        val pageType = AnalyticsProps.pageType(loginAnalytics)
        val pageName = AnalyticsProps.pageName(loginAnalytics)
        val userType = AnalyticsProps.userType(loginAnalytics)
        val loginStatus = AnalyticsProps.loginStatus(loginAnalytics)
        val customerId = AnalyticsProps.customerId(loginAnalytics)
        val timestamp = AnalyticsProps.timestamp()
        val market = AnalyticsProps.market(loginAnalytics)
        // Sent on every view creation, so returning to this screen logs the event again.
        loginAnalytics.analytics.track(
            AccountScreenViewBuilder(
                "account.signin.sendotp",
                pageType,
                userType,
                pageName,
                loginStatus,
                customerId,
                timestamp,
                market,
            ).build()
        )

        activity?.hideKeyboard()
        // With no arguments or no stored params, the back state falls back to HomeState below.
        val signInParams = arguments?.getParcelable<SignInParams>("fragment:params")
        params = signInParams
        viewModel.backState = signInParams?.loginBackState ?: LoginBackState.HomeState
        binding.bind()

        val loginViewModel = viewModel
        // Observers are bound to viewLifecycleOwner so they are removed when the view is destroyed
        // and are not stacked when the view is recreated.
        loginViewModel.signInState.observe(viewLifecycleOwner, Observer(SignInStateBinder(this)))
        loginViewModel.accountSubmitEvent.observe(viewLifecycleOwner, Observer(OnAccountSubmit(this)))
        loginViewModel.accountErrorEvent.observe(viewLifecycleOwner, Observer(OnAccountError(this)))
        loginViewModel.invalidCredentialsEvent.observe(viewLifecycleOwner, Observer(OnInvalidCredentials(this)))
        loginViewModel.signupEvent.observe(viewLifecycleOwner, Observer(OnSignupClick(this)))
        loginViewModel.signupWithAccountEvent.observe(viewLifecycleOwner, Observer(OnSignupWithAccount(this)))
        loginViewModel.cancelEvent.observe(viewLifecycleOwner, Observer(OnSignInCancel(this)))
        loginViewModel.continueEvent.observe(viewLifecycleOwner, Observer(OnContinueClick(loginViewModel, this)))
        loginViewModel.cartEvent.observe(viewLifecycleOwner, Observer(OnCartClick(loginViewModel, this)))
    }

    // The trailing number passed to the listeners selects which click action runs.
    private fun FragmentSigninBinding.bind() {
        toolbar.applyState(NavigationAction::class, SetupNavigationAction(this@SignInFragment))
        // Both sign-in buttons share SignInClickListener: 0 here for the OTP button, 1 for the
        // password button.
        btnSignInWithOtp.setOnClickListener(SignInClickListener(this, this@SignInFragment, 0))
        phoneNumberField.apply {
            // Masks the phone field so FullStory session capture does not record what is typed.
            FS.mask(this)
            setOnTextChanged(OnEmailEntered(this@SignInFragment))
            setOnValidator(ValidatePhoneInput(this@SignInFragment, this))
        }
        ivApple.setOnClickListener(ClickDispatcher(this@SignInFragment, 26))
        ivFacebook.setOnClickListener(a_2(this@SignInFragment, 19))
        ivGoogle.setOnClickListener(ClickRouter(this@SignInFragment, 23))
        btnSignInWithPassword.setOnClickListener(SignInClickListener(this, this@SignInFragment, 1))
    }

    override fun noticePresenter(): NoticePresenter = ErrorNoticePresenter()

    /**
     * Error notices come from the same view model that drives the sign-in state.
     */
    override fun noticeSource(): NoticePresenter.Source = NoticePresenter.Source(viewModel)
}
