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
            // Setting the line colour lays out and redraws the boxes in it.
            unFocusLineColor = context.getThemeColor(R.attr.colorError)
        }
        fragment.binding.tvErrorOtp.setVisible()
    }
}
