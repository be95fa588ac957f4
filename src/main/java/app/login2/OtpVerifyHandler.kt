/*
 * Routes the OTP verification result. A success logs a login event, starts the user fetch with
 * UserFetchHandler as its callback, and logs a successful Otp_Submitted event. Loading is left on
 * because UserFetchHandler or LoginResultHandler stops it later. A failure stops loading, logs a
 * failed Otp_Submitted event with the same login_source, then picks a screen reaction by exception
 * type.
 */
package app.login2

import app.event.LoginEvent
import app.event.OtpSubmittedEvent
import androidx.lifecycle.viewModelScope
import app.usecase.UseCase
import com.talnenor.universal.domain.exception.Failure

internal class OtpVerifyHandler(private val viewModel: LoginViewModel) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        result.fold(
            onSuccess = {
                viewModel.analytic.analytics.track(
                    LoginEvent(
                        hashMapOf(
                            "event_name" to "login",
                            "method" to "email or phone",
                        ),
                    ),
                )
                viewModel.getUserUseCase.invoke(
                    scope = viewModel.viewModelScope,
                    params = UseCase.UseCaseCompanion(),
                    onResult = UserFetchHandler(viewModel),
                )
                val loginSource = LoginViewModel.describeLoginSource(viewModel)
                viewModel.analytic.analytics.track(
                    OtpSubmittedEvent(
                        hashMapOf(
                            "event_name" to "Otp_Submitted",
                            "login_source" to loginSource,
                            "status" to "Successful",
                        ),
                    ),
                )
            },
            onFailure = { throwable ->
                viewModel.loadingState.emit(false)
                val loginSource = LoginViewModel.describeLoginSource(viewModel)
                viewModel.analytic.analytics.track(
                    OtpSubmittedEvent(
                        hashMapOf(
                            "event_name" to "Otp_Submitted",
                            "login_source" to loginSource,
                            "status" to "failed",
                        ),
                    ),
                )
                when (throwable) {
                    is Failure.AuthException.OtpNotValidError -> {
                        // Invalid and expired codes each get their own event and no mapped
                        // message, so the screen decides how to show them.
                        viewModel.otpInvalidEvent.emit()
                    }

                    is Failure.AuthException.OtpExpiredError -> {
                        viewModel.otpExpiredEvent.emit()
                    }

                    else -> {
                        // Any other failure is mapped and shown through onSuccess, the same error
                        // route the later steps use.
                        viewModel.onSuccess(
                            viewModel.authenticationOtpUiMapper.mapError(throwable),
                        )
                    }
                }
            },
        )
    }
}
