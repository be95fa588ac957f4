/*
 * Handles the result of sending an OTP to phoneNumber for a LoginViewModel, clearing its loading
 * flag first. Success posts an account keyed by the phone number to otpUserAccount and tracks an
 * account_OTP CTA event. A UserNotExistError fires userNotExistEvent, and any other failure fires
 * otpErrorEvent.
 */
package login2

import app.analytics.events2.CtaBuilder
import app.analytics.events2.customerType
import app.analytics.events2.marketingOptIn
import com.talnenor.universal.domain.exception.Failure

class SendOtpCallback(
    private val viewModel: LoginViewModel,
    private val phoneNumber: String,
) : Function1<Result<Boolean?>, Unit> {

    override fun invoke(result: Result<Boolean?>) {
        with(viewModel) {
            loadingState.value = false
            result.exceptionOrNull().run {
                if (this == null) {
                    //Otp sent
                    result.getOrNull()
                    // Only userId is passed, so the mapper's other defaults apply, with isNewUser
                    // set to false.
                    otpUserAccount.setValue(userAccountMapper.toUserAccount(userId = phoneNumber))
                    analytic.analytics.track(
                        CtaBuilder(
                            "account_OTP",
                            "send OTP",
                            marketingOptIn = analytic.marketingOptIn(),
                            customerType = analytic.customerType(),
                        ).build()
                    )
                }
                else {
                    when (this) {
                        is Failure.AuthException.UserNotExistError ->
                            userNotExistEvent.value = null

                        else -> otpErrorEvent.value = null
                    }
                }

            }
        }
    }
}
