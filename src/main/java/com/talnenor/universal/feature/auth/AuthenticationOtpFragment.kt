/*
 * Runs the OTP entry screen of sign-in and registration. onViewCreated reads
 * AuthenticationOtpParams from the arguments, seeds the shared LoginViewModel, and sends every
 * change in the OTP field to VerifyOtpAction. It also starts a one-minute resend countdown and an
 * SMS listener that fills the field, then hands each view-model event to an action class for
 * navigation or error display. Back presses go through a callback registered in onAttach: in
 * registration it asks before leaving, otherwise it clears the login session. Clearing the session
 * fires sessionClearedEvent, whose observer removes the callback and leaves the screen.
 */
package com.talnenor.universal.feature.auth

import app.analytics.events2.AccountScreenViewBuilder
import app.analytics.events2.AnalyticsProps
import app.analytics.events2.marketCurrency
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.toolbar.TitleToolbarState as BackButton
import ui.base.BaseFragment
import com.fullstory.FS
import com.talnenor.universal.R
import com.talnenor.universal.presentation.model.LoginBackState
import extensions.orDefault
import app.login2.LoginViewModel
import app.ui.notice.ErrorNoticePresenter
import app.ui.notice.NoticePresenter
import app.ui.notice.NoticeProvider
import org.koin.android.ext.android.inject
import app.auth.otp.OpenAccountAction
import app.auth.otp.OpenCartAction
import app.auth.otp.OpenHomeAction
import app.auth.otp.OpenMainAction
import app.auth.otp.OpenSignupAction
import app.auth.otp.OtpCountdownController
import app.auth.otp.OtpNavigator
import app.auth.otp.SetResendTextAction
import app.auth.otp.ShowOtpErrorAction
import app.auth.otp.ShowOtpExpiredAction
import app.auth.otp.ShowUnfinishedDialogAction
import app.auth.otp.UpdateTimerAction
import app.auth.otp.VerifyOtpAction
import ui.span.SpanSource
import ui.span.SpannableBuilder
import app.helpers.isNotNullOrBlank
import style.SpanStyle as HighlightSpan
import app.support.hideKeyboard
import app.support.showKeyboard
import app.support.fragmentViewBinding
import app.support.showFragmentDialog
import java.util.concurrent.TimeUnit

class AuthenticationOtpFragment : BaseFragment(R.layout.fragment_authentication_otp), NoticeProvider {

    /**
     * Built by OtpViewBinder, which throws if any required child view is missing from the layout.
     */
    internal val binding by fragmentViewBinding(OtpViewBinder)
    internal val otpViewModel: OtpNavigator by inject()
    internal val authViewModel: LoginViewModel by inject()

    /**
     * One controller lives for the whole fragment, but onViewCreated attaches it to each new view
     * lifecycle as an observer.
     */
    private val resendTimer = OtpCountdownController()

    /**
     * Stays null until startSmsListener runs; onDestroyView stops it so its receiver does not
     * outlive the view.
     */
    private var smsCodeDetector: AutoDetectOTP? = null
    private var params: AuthenticationOtpParams? = null

    override fun presenter(): NoticePresenter = ErrorNoticePresenter()

    /**
     * Notices for this screen come from authViewModel only.
     */
    override fun ownerList(): NoticePresenter.OwnerList =
        NoticePresenter.OwnerList(authViewModel)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is passed as the lifecycle owner, so the callback only takes back presses
        // while the fragment is started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If a code has already arrived, the detector has stopped itself; any exception from this
        // second unregister is caught inside stopListening.
        smsCodeDetector?.stopListening()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this argument params stays null, so the view model gets HomeState, a null
        // account and retry off, and no instruction text is built.
        params = arguments?.getParcelable<AuthenticationOtpParams>("fragment:params")
        val userAccount = params?.userAccount
        val loginBackState = params?.loginBackState
        val isRegistration = params?.isRegistration.orDefault(false)

        authViewModel.run {
            // isRetryEnabled copies isRegistration and later chooses both the back-press branch
            // and where sessionClearedEvent navigates.
            this.loginBackState = loginBackState ?: LoginBackState.HomeState
            this.currentAccount = userAccount
            this.isRetryEnabled = isRegistration
        }

        binding.run {
            toolbar.applyState(BackButton::class) {
                // Up navigation goes through the activity's back press, so backPressedCallback
                // decides what happens, just as it does for the system back button.
                onNavigate = {
                    activity?.onBackPressed()
                    binding.otpView.hideKeyboard()
                }
            }
            otpView.showKeyboard()
            otpView.onChanged = VerifyOtpAction(this@AuthenticationOtpFragment, this)
            // Builds the instruction text, then a space, then the account identifier under a
            // highlight span, e.g. "<instruction> <identifier>".
            params?.let {
                val instruction = SpannableBuilder(getString(R.string.sign_in_enter_otp_instruction))
                instruction.append(" ")
                instruction.appendWithSpans(it.userAccount.identifier, SpanSource(HighlightSpan()))
                tvEnterOtpInstruction.text = instruction
                FS.mask(tvEnterOtpInstruction)
            }

        }

        // The observer is added before the timer starts, so the countdown follows the current
        // view's lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(resendTimer)
        resendTimer.run {
            onTick = UpdateTimerAction(this@AuthenticationOtpFragment)
            onFinish = SetResendTextAction(this@AuthenticationOtpFragment)
        }

        // Handlers are set above before either source starts, so no tick or SMS code arrives
        // without a receiver.
        startResendTimer()
        startSmsListener()

        authViewModel.run {
            homeEvent.observe(viewLifecycleOwner, OpenMainAction(this@AuthenticationOtpFragment))
            accountEvent.observe(viewLifecycleOwner, OpenAccountAction(this@AuthenticationOtpFragment))
            cartEvent.observe(viewLifecycleOwner, OpenCartAction(this@AuthenticationOtpFragment))
            elveToEvent.observe(viewLifecycleOwner, OpenHomeAction(this@AuthenticationOtpFragment))
            noAccountEvent.observe(viewLifecycleOwner, OpenSignupAction(this@AuthenticationOtpFragment))
            otpInvalidEvent.observe(viewLifecycleOwner, ShowOtpErrorAction(this@AuthenticationOtpFragment))
            otpExpiredEvent.observe(viewLifecycleOwner, ShowOtpExpiredAction(this, this@AuthenticationOtpFragment))
            // The callback is removed first, so later back presses are no longer intercepted by
            // this screen.
            sessionClearedEvent.observe(viewLifecycleOwner) {
                backPressedCallback.remove()
                if (authViewModel.isRetryEnabled) {
                    otpViewModel.openSignIn()
                } else {
                    navController().navigateUp()
                }
            }
        }
        // Screen view analytics
        val analytic = authViewModel.analytic
        val dataSource = analytic.dataSource
        val userType = AnalyticsProps.userType(analytic)
        val userId = AnalyticsProps.userId(analytic)
        val country = AnalyticsProps.country(analytic)
        val language = AnalyticsProps.language(analytic)
        val storeId = AnalyticsProps.storeId(analytic)
        val platform = AnalyticsProps.platform()
        val channel = AnalyticsProps.channel(analytic)
        // Sends one screen-view event per view creation, named "account.signin.enterotp", with the
        // store id passed as hutId and the channel as dispositionType.
        dataSource.track(
            AccountScreenViewBuilder(
                "account.signin.enterotp",
                currency = analytic.marketCurrency(),
                userStatus = userType,
                country = country,
                customerId = userId,
                language = language,
                hutId = storeId,
                dispositionType = channel
            ).build()
        )
    }

    private fun startSmsListener() {
        smsCodeDetector = AutoDetectOTP(requireContext()).also {
            it.startListening(object : AutoDetectOTP.SmsCodeListener {
                override fun onRetrieverStarted() {
                    // nothing
                }

                override fun onCodeReceived(code: String?) {
                    // A null or blank code, such as a message with no six-digit run, is ignored,
                    // and whatever the user typed stays in place.
                    if (code.isNotNullOrBlank()) {
                        binding.otpView.setText(code)
                    }
                }

                override fun onCancelled() {
                    // nothing
                }

                override fun onTimeout() {
                    // nothing
                }
            })
        }
    }

    /**
     * Resets the resend label and counts down 60 000 ms; onTick and onFinish then update the
     * label.
     */
    private fun startResendTimer() {
        binding.tvResend.text = getString(R.string.sign_in_resend_in)
        resendTimer.startTimer(TimeUnit.MINUTES.toMillis(1L))
    }

    /**
     * Enabled from construction, and initialized with the fragment object, so it exists before
     * onAttach registers it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val isRetryEnabled = authViewModel.isRetryEnabled
            // In registration the unfinished dialog is shown under the tag "InfoDialog"; otherwise
            // clearing the session leads to the sessionClearedEvent handling.
            if (isRetryEnabled) {
                showFragmentDialog("InfoDialog", ShowUnfinishedDialogAction(this@AuthenticationOtpFragment))
            } else {
                authViewModel.clearLoginSession()
            }
        }
    }

    companion object

}
