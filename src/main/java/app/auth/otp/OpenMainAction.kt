/*
 * Turns a Unit event on the OTP screen into the view model's openMain call.
 */
package app.auth.otp

import com.talnenor.universal.feature.auth.AuthenticationOtpFragment

internal class OpenMainAction(
    private val fragment: AuthenticationOtpFragment,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.otpViewModel.openMain()
    }
}
