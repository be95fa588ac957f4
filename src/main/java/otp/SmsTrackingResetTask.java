/*
 * Restarts SMS tracking. It stores the current time in the shared static smsTrackingTime, resets
 * the fragment's OTP view and hides the OTP helper.
 */
package otp;

import easypay.appinvoke.manager.EasypayWebViewClient;
import res.ViewIds;

public final class SmsTrackingResetTask implements Runnable {
    public final OtpController flow;

    @Override
    public final void run() {
        EasypayWebViewClient.smsTrackingTime = System.currentTimeMillis();
        this.flow.fragment.resetOtpView();
        this.flow.fragment.setViewVisible(ViewIds.otpHelper, Boolean.FALSE);
    }

    public SmsTrackingResetTask(OtpController flow) {
        this.flow = flow;
    }
}
