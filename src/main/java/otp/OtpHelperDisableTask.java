/*
 * Hides the OTP helper view on the fragment held by the given holder; holder.fragment must be
 * non-null when this runs.
 */
package otp;

import res.ViewIds;

public final class OtpHelperDisableTask implements Runnable {
    public final OtpFragmentHolder holder;

    @Override
    public final void run() {
        this.holder.fragment.setViewVisible(ViewIds.otpHelper, Boolean.FALSE);
    }

    public OtpHelperDisableTask(OtpFragmentHolder holder) {
        this.holder = holder;
    }
}
