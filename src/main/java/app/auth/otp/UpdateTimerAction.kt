/*
 * Shows the seconds left as 00:SS in the resend timer text, so 7 gives 00:07.
 */
package app.auth.otp

import com.talnenor.universal.feature.auth.AuthenticationOtpFragment

internal class UpdateTimerAction(
    private val fragment: AuthenticationOtpFragment,
) : (Long) -> Unit {
    override fun invoke(seconds: Long) {
        val formated = String.format("00:%02d", seconds)
        fragment.binding.tvTimeResend.text = formated
    }
}
