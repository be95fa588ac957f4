package app.auth.otp

import com.talnenor.universal.feature.auth.AuthenticationOtpFragment
import com.razorpay.R
import app.support.getThemeColor
import app.support.setVisible

internal class ShowOtpErrorAction(
    private val fragment: AuthenticationOtpFragment,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.binding.otpView.apply {
            // The line colour is set before requestLayout so the next layout pass uses it.
            unFocusLineColor = context.getThemeColor(R.attr.colorError)
            requestLayout()
        }
        fragment.binding.tvErrorOtp.setVisible()
    }
}
