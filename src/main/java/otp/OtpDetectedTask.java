/*
 * Applies a detected OTP through the shared controller. It sets the fragment's status text and
 * marks otpFilled. When the OTP text view exists, it shows otpText and records a detection event
 * if a tracker is present. It then hands otpValue to applyOtp. Any exception is printed and passed
 * to G0 rather than thrown.
 */
package otp;

import android.widget.TextView;

import easypay.appinvoke.actions.GAEventManager;
import res.Strings;

public final class OtpDetectedTask implements Runnable {
    public final OtpController flow;

    @Override
    public final void run() {
        try {
            OtpController otpController = this.flow;
            otpController.fragment.setStatusText(otpController.activity.getString(Strings.otp_detected));
            OtpController otpController2 = this.flow;
            // Set before the view check, so otpFilled becomes true even when otpTextView is null.
            otpController2.otpFilled = true;
            TextView textView = otpController2.fragment.otpTextView;
            if (textView != null) {
                textView.setText(otpController2.otpText);
                GAEventManager gAEventManager = this.flow.gaEventManager;
                if (gAEventManager != null) {
                    gAEventManager.trackOtpDetected(true);
                }
            }
            OtpController otpController3 = this.flow;
            otpController3.fragment.applyOtp(otpController3.otpValue);
        } catch (Exception e) {
            e.printStackTrace();
            com.google.gson.internal.b_2.G0("EXCEPTION", e);
        }
    }

    public OtpDetectedTask(OtpController flow) {
        this.flow = flow;
    }
}
