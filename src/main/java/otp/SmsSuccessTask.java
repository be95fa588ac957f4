/*
 * Runnable that first queues OtpHelperActivateTask on the UI thread. If the SMS read permission
 * check returns 0, it either reads existing messages or invokes READ_OTP. It always finishes by
 * invoking SUBMIT_BTN, FILLER_FROM_CODE and RESEND_BUTTON, in that order. eventValue is only
 * logged.
 */
package otp;

import android.app.Activity;

import compat.Permissions;

public final class SmsSuccessTask implements Runnable {
    public final OtpController controller;
    public final int eventValue;

    @Override
    public final void run() {
        try {
            com.google.gson.internal.b_2.G0("insideSuccessEvent : Event value passed = " + this.eventValue, this);
            OtpController helperController = this.controller;
            // This inner try means a failure while queuing the helper activation does not stop the
            // SMS reading and action steps that follow.
            try {
                Activity activity = helperController.activity;
                if (activity != null) {
                    activity.runOnUiThread(new OtpHelperActivateTask(helperController));
                }
            } catch (Exception e) {
                e.printStackTrace();
                com.google.gson.internal.b_2.G0("EXCEPTION", e);
            }
            if (Permissions.checkSelfPermission(this.controller.activity, "android.permission.READ_SMS") == 0) {
                // If actionMap has no READ_OTP entry, existing messages are read, but only while
                // existingSmsRead is false; otherwise the READ_OTP action is invoked.
                if (this.controller.actionMap.get("READ_OTP") == null) {
                    com.google.gson.internal.b_2.G0("Reading existing messages.", this);
                    OtpController otpController = this.controller;
                    if (!otpController.existingSmsRead) {
                        otpController.readExistingMessages(otpController.activity);
                    }
                } else {
                    com.google.gson.internal.b_2.G0("Reading current message.", this);
                    this.controller.invokeAction("READ_OTP");
                }
            }
            // These three actions run whether or not the permission was granted.
            this.controller.invokeAction("SUBMIT_BTN");
            this.controller.invokeAction("FILLER_FROM_CODE");
            this.controller.invokeAction("RESEND_BUTTON");
        } catch (Exception e) {
            com.google.gson.internal.b_2.G0(android.support.v4.media.b_2.c("Any Exception in OTP Flow")
                    .append(e.getMessage()).toString(), this);
            e.printStackTrace();
            com.google.gson.internal.b_2.G0("EXCEPTION", e);
        }
    }

    public SmsSuccessTask(OtpController controller, int eventValue) {
        this.controller = controller;
        this.eventValue = eventValue;
    }
}
