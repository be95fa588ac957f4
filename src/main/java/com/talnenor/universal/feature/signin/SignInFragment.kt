/*
 * Runs the sign-in screen. On view creation it sends an "account.signin.sendotp" screen-view event
 * built from values read off the injected LoginAnalytics. It then reads SignInParams from the
 * arguments to set the view model's back state, wires the view binding's listeners, and subscribes
 * handler objects to the view model's LiveData streams. Each handler receives the fragment itself,
 * so it can reach the public binding, params, viewModel, navigator and fieldValidators. The back
 * state is set before any listener or observer is attached.
 */
package com.talnenor.universal.feature.signin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.analytics.events2.AccountScreenViewBuilder
import app.analytics.events2.deliveryType
import app.analytics.events2.languageCode
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.marketCurrency
import app.analytics.events2.storeCode
import app.analytics.events2.userId
import app.login2.LoginAnalytics
import app.marketconfig.api.FieldValidators
import app.marketconfig.api.MarketSettings
import app.signin.OnAccountError
import app.signin.OnAccountSubmit
import app.signin.OnCartClick
import app.signin.OnContinueClick
import app.signin.OnEmailEntered
import app.signin.OnInvalidCredentials
import app.signin.OnSocialSignInClick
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
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import app.toolbar.TitleToolbarState as NavigationAction
import com.fullstory.FS
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import app.binding.FragmentSigninBinding
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.SocialNetwork
import login2.LoginViewModel
import org.koin.android.ext.android.inject
import ui.base.BaseFragment

class SignInFragment : BaseFragment(R.layout.fragment_signin), NoticeProvider {

    /**
     * Built by ViewBinder from this fragment's view; only valid while that view exists.
     */
    val binding by fragmentViewBinding(ViewBinder)
    /**
     * Stays null until onViewCreated, and remains null when the fragment has no arguments.
     */
    var params: SignInParams? = null
    val viewModel by inject<LoginViewModel>()
    private val signInService by inject<MarketSettings>()
    internal val fieldValidators by inject<FieldValidators>()
    private val stateHolder by inject<LoginAnalytics>()
    val navigator by inject<SignInNavigator>()

    /**
     * bundleFor builds this fragment's arguments from the screen to return to; onViewCreated
     * expects them back as a SignInParams parcelable under "fragment:params".
     */
    companion object ArgsFactory {
        fun bundleFor(loginBackState: LoginBackState): Bundle =
            FragmentParams.toBundle(SignInParams(loginBackState))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All analytics values are read from LoginAnalytics at the moment the view is created, so
        // each recreation of the view sends a fresh event with current values.
        val loginAnalytics = stateHolder
        val currency = loginAnalytics.marketCurrency()
        val orderMode = loginAnalytics.deliveryType()
        val storeId = loginAnalytics.storeCode()
        val loginStatus = loginAnalytics.loginStatus()
        val customerId = loginAnalytics.userId()
        val language = loginAnalytics.languageCode()
        val market = loginAnalytics.marketCode()
        loginAnalytics.analytics.track(
            AccountScreenViewBuilder(
                screenName = "account.signin.sendotp",
                currency = currency,
                dispositionType = orderMode,
                hutId = storeId,
                userStatus = loginStatus,
                customerId = customerId,
                language = language,
                country = market,
            ).build()
        )

        // Skipped when the fragment is not attached to an activity.
        activity?.hideKeyboard()
        val signInParams = arguments?.getParcelable<SignInParams>("fragment:params")
        params = signInParams
        // Without arguments the back state falls back to HomeState.
        viewModel.backState = signInParams?.loginBackState ?: LoginBackState.HomeState
        // Listeners are attached before the observers below, so the views are wired by the time
        // any handler runs.
        binding.bind()

        val loginViewModel = viewModel
        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // does not pile up when the view is recreated.
        loginViewModel.marketConfigLiveData.observe(viewLifecycleOwner, Observer(SignInStateBinder(this)))
        loginViewModel.otpUserAccount.observe(viewLifecycleOwner, Observer(OnAccountSubmit(this)))
        // The error and unknown-user handlers also receive the view model in addition to the
        // fragment.
        loginViewModel.otpErrorEvent.observe(viewLifecycleOwner, Observer(OnAccountError(loginViewModel, this)))
        loginViewModel.userNotExistEvent.observe(viewLifecycleOwner, Observer(OnInvalidCredentials(loginViewModel, this)))
        loginViewModel.navigateElveToEvent.observe(viewLifecycleOwner, Observer(OnSignupClick(this)))
        loginViewModel.newUserAccount.observe(viewLifecycleOwner, Observer(OnSignupWithAccount(this)))
        loginViewModel.navigateAccountEvent.observe(viewLifecycleOwner, Observer(OnSignInCancel(this)))
        loginViewModel.navigateHomeEvent.observe(viewLifecycleOwner, Observer(OnContinueClick(this)))
        loginViewModel.navigateCartEvent.observe(viewLifecycleOwner, Observer(OnCartClick(this)))
    }

    // The trailing number passed to SignInClickListener selects which click action runs.
    private fun FragmentSigninBinding.bind() {
        toolbar.applyState(NavigationAction::class, SetupNavigationAction(this@SignInFragment))
        // The OTP button passes 0 and the password button below passes 1 to the same listener
        // type.
        btnSignInWithOtp.setOnClickListener(SignInClickListener(this, this@SignInFragment, 0))
        phoneNumberField.apply {
            // FullStory masks this field's content in session recordings.
            FS.mask(this)
            onTextChanged = OnEmailEntered(this@SignInFragment)
            // The validator receives both the fragment and the field it checks.
            onValidator = ValidatePhoneInput(this@SignInFragment, this)
        }
        ivApple.setOnClickListener(OnSocialSignInClick(this@SignInFragment, SocialNetwork.Apple))
        ivFacebook.setOnClickListener(OnSocialSignInClick(this@SignInFragment, SocialNetwork.Facebook))
        ivGoogle.setOnClickListener(OnSocialSignInClick(this@SignInFragment, SocialNetwork.Google))
        btnSignInWithPassword.setOnClickListener(SignInClickListener(this, this@SignInFragment, 1))
    }

    /**
     * A new ErrorNoticePresenter is created on every call.
     */
    override fun presenter(): NoticePresenter = ErrorNoticePresenter()

    /**
     * Notices are tied to the view model as their owner.
     */
    override fun ownerList(): NoticePresenter.OwnerList = NoticePresenter.OwnerList(viewModel)
}
