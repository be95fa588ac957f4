/*
 * Replaces the countdown with a tappable, accent-coloured "resend now" link. Tapping it logs a CTA
 * analytics event and asks the auth view model to resend the OTP.
 */
package app.auth.otp

import android.graphics.Color
import android.text.method.LinkMovementMethod
import app.analytics.events2.CtaBuilder
import app.analytics.events2.isLoggedIn
import com.talnenor.universal.R
import com.talnenor.universal.feature.auth.AuthenticationOtpFragment
import ui.color.ColorValue
import ui.span.ClickableSpanFactory
import ui.span.SpanSource
import ui.span.SpannableBuilder
import app.support.getThemeColor

internal class SetResendTextAction(
    private val fragment: AuthenticationOtpFragment,
) : () -> Unit {
    override fun invoke() {
        // Clears the countdown text so no stale time sits next to the link.
        fragment.binding.tvTimeResend.text = ""
        val spannableBuilder = SpannableBuilder()
        spannableBuilder.appendWithSpans(
            fragment.getString(R.string.sign_in_resend_now),
            SpanSource(ClickableSpanFactory({
                // Runs on tap, so the logged-in flag is read at click time.
                val analytic = fragment.authViewModel.analytic
                analytic.tracker.track(CtaBuilder("account_OTP", "resend now", isLoggedIn = analytic.isLoggedIn()).toEvent())
                fragment.authViewModel.resendOtp()
            }, false)),
            SpanSource(ColorValue(fragment.requireContext().getThemeColor(R.attr.themeColorAccent)))
        )
        // The transparent highlight hides the tap background. LinkMovementMethod is needed for the
        // clickable span to get clicks at all.
        fragment.binding.tvResend.highlightColor = Color.TRANSPARENT
        fragment.binding.tvResend.text = spannableBuilder
        fragment.binding.tvResend.movementMethod = LinkMovementMethod.getInstance()
    }
}
