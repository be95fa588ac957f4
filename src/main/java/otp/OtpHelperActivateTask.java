/*
 * When the controller's fragment is added, this shows the OTP helper view with a waiting label
 * naming the transaction bank. It then schedules a check for 10000 ms later. That check runs on
 * the activity's UI thread and calls onOtpNotDetected only if the activity is not finishing, the
 * fragment is still added and otpReceived is still false. Exceptions during setup are printed and
 * passed to G0.
 */
package otp;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import easypay.appinvoke.manager.PaytmAssist;
import res.Strings;
import res.ViewIds;

public final class OtpHelperActivateTask implements Runnable {
    public final OtpController flow;

    @Override
    public final void run() {
        try {
            Fragment fragment = this.flow.fragment;
            if (fragment != null && fragment.isAdded()) {
                com.google.gson.internal.b_2.G0("Activating otphelper", this);
                OtpController otpController = this.flow;
                // The no-argument Handler created below binds to the current thread's Looper, so
                // run must execute on a thread that has one; SmsSuccessTask meets this by posting
                // through runOnUiThread.
                otpController.fragment.setStatusText(otpController.activity.getString(Strings.waiting_for_otp_label, PaytmAssist.getAssistInstance().geTxnBank()));
                this.flow.fragment.setViewVisible(ViewIds.otpHelper, Boolean.TRUE);
                // Report a missing OTP if none has arrived after the delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // The activity is read again when the delay ends, because it may have been
                        // cleared during the wait; if it is null, the check is skipped entirely.
                        Activity activity = OtpHelperActivateTask.this.flow.activity;
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    if (OtpHelperActivateTask.this.flow.activity != null) {
                                        com.google.gson.internal.b_2.G0("About to fire OTP not detcted ", this);
                                        // The activity can finish or the fragment detach during
                                        // the 10000 ms wait, so both are checked again here; if
                                        // otpReceived is true, nothing is reported.
                                        if (!OtpHelperActivateTask.this.flow.activity.isFinishing() && OtpHelperActivateTask.this.flow.fragment.isAdded() && !OtpHelperActivateTask.this.flow.otpReceived) {
                                            com.google.gson.internal.b_2.G0("OTP not detcted ", this);
                                            OtpHelperActivateTask.this.flow.onOtpNotDetected();
                                        }
                                    }
                                }
                            });
                        }
                    }
                }, 10000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            com.google.gson.internal.b_2.G0("EXCEPTION", e);
        }
    }

    public OtpHelperActivateTask(OtpController flow) {
        this.flow = flow;
    }
}
