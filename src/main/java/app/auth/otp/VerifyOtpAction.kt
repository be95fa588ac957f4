/*
 * Handles each change to the OTP input on the OTP screen. The first call logs an "enter OTP"
 * analytics event. A complete code logs signup and submit events, raises the loading state, and
 * starts the verify use case in the view model scope, with OtpVerifyHandler taking the result. It
 * then hides the keyboard. An incomplete code clears the error look on the OTP field and hides the
 * error text.
 */
package app.auth.otp

import androidx.lifecycle.viewModelScope
import account.usecase.VerifyOtpUseCase
import app.analytics.events2.AnalyticsProps
import app.analytics.events2.CtaBuilder as EventParams
import com.talnenor.universal.databinding.FragmentAuthenticationOtpBinding as OtpRepository
import app.support.hideKeyboard
import com.talnenor.universal.feature.auth.AuthenticationOtpFragment
import app.event.AnalyticsEventWrapper
import app.login2.OtpVerifyHandler
import app.support.setInvisible

internal class VerifyOtpAction(
    private val fragment: AuthenticationOtpFragment,
    private val repository: OtpRepository,
) : (String, Boolean) -> Unit {
    override fun invoke(otp: String, isComplete: Boolean) {
        val viewModel = fragment.authViewModel
        // The first OTP input is tracked only once
        if (viewModel.isFirstAttempt) {
            // The flag lives on the view model, so it lasts as long as the view model rather than
            // this action.
            viewModel.isFirstAttempt = false
            val analytic = viewModel.analytic
            analytic.tracker.track(
                EventParams(
                    "account_OTP", "enter OTP",
                    isLoggedIn = AnalyticsProps.isLoggedIn(analytic), userId = AnalyticsProps.userId(analytic)
                ).toEvent()
            )
        }
        if (isComplete) {
            fragment.authViewModel.analytic.tracker.track(
                AnalyticsEventWrapper(
                    mapOf("event_name" to "signup_login", "step1" to "enter OTP", "step2" to null)
                )
            )
            val verifyViewModel = fragment.authViewModel
            val analytic = verifyViewModel.analytic
            analytic.tracker.track(
                EventParams(
                    "account_OTP", "Submit OTP",
                    isLoggedIn = AnalyticsProps.isLoggedIn(analytic), userId = AnalyticsProps.userId(analytic)
                ).toEvent()
            )
            // Loading is raised before the request starts, so the screen shows progress while it
            // runs.
            verifyViewModel.loadingState.setValue(true)
            verifyViewModel.verifyOtpUserUseCase.execute(
                verifyViewModel.viewModelScope,
                VerifyOtpUseCase.Param(otp),
                OtpVerifyHandler(verifyViewModel)
            )
            fragment.binding.otpView.hideKeyboard()
        } else {
            // Typing again drops the error look that ShowOtpErrorAction applies to the field and
            // its message.
            repository.otpView.clearError()
            repository.tvErrorOtp.setInvisible()
        }
    }
}
