/*
 * Runnable that hides the controller fragment's view U by setting it to View.GONE (8), but only
 * while that fragment is resumed. Before hiding, it passes G0 a message that includes the given
 * reason.
 */
package otp;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class AssistMinimizeTask implements Runnable {
    public final OtpController controller;
    public final String message;

    @Override
    public final void run() {
        Fragment fragment = this.controller.fragment;
        // The null check comes first, so isResumed is never called on a missing fragment. A
        // fragment that is not resumed keeps its view as it is.
        if (fragment != null && fragment.isResumed()) {
            com.google.gson.internal.b_2.G0(android.support.v4.media.b_2.c("Show Log Called :Minimizing Assist:Reason = ")
                    .append(this.message).toString(), this);
            View view = this.controller.fragment.U;
            if (view != null) {
                view.setVisibility(8);
            }
        }
    }

    public AssistMinimizeTask(OtpController controller, String message) {
        this.controller = controller;
        this.message = message;
    }
}
