/*
 * Shows the "OTP expired" text as an alert by passing it to the login view model's onSuccess.
 */
package app.auth.otp

import com.talnenor.universal.R
import com.talnenor.universal.feature.auth.AuthenticationOtpFragment
import app.ui.model.MessageUi
import app.login2.LoginViewModel

internal class ShowOtpExpiredAction(
    private val viewModel: LoginViewModel,
    private val fragment: AuthenticationOtpFragment,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        viewModel.onSuccess(MessageUi.Alert(fragment.getString(R.string.sign_in_otp_expired)))
    }
}
