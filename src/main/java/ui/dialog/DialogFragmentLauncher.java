/*
 * Builds a CampaignDialogFragment from the config and tracker held in an AttributePair and
 * attaches the campaign id, session id, url and request id as its arguments. It then publishes the
 * fragment through a shared ObjectRef. The latch is counted down last, so a thread waiting on it
 * reads the ref's element and finds a fragment whose arguments are already set.
 */
package ui.dialog;

import android.os.Bundle;

import campaign.config.CampaignConfig;
import campaign.presenter.AttributePair;
import campaign.tracking.CampaignTracker;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Ref;

public final class DialogFragmentLauncher implements Runnable {
    public final Ref.ObjectRef dialog;
    public final AttributePair presenter;
    public final String campaignId;
    public final String sessionId;
    public final String url;
    public final String requestId;
    public final CountDownLatch latch;

    @Override
    public final void run() {
        Ref.ObjectRef activityLauncherHolder = this.dialog;
        AttributePair attributePair = this.presenter;
        String campaignId = this.campaignId;
        String sessionId = this.sessionId;
        String url = this.url;
        String requestId = this.requestId;
        CountDownLatch countDownLatch = this.latch;
        // The pair's first must be a CampaignConfig and its second a CampaignTracker, or the casts
        // throw.
        activityLauncherHolder.element = new CampaignDialogFragment((CampaignConfig) attributePair.first, (CampaignTracker) attributePair.second);
        Bundle bundle = new Bundle();
        bundle.putString("id", campaignId);
        bundle.putString("sid", sessionId);
        bundle.putString("url", url);
        bundle.putString("request_id", requestId);
        Object dialogFragment = activityLauncherHolder.element;
        ((CampaignDialogFragment) dialogFragment).setArguments(bundle);
        // Counting down after setArguments gives the waiting thread a happens-before view of the
        // fully built fragment.
        countDownLatch.countDown();
    }

    public DialogFragmentLauncher(Ref.ObjectRef activityLauncherHolder, AttributePair attributePair, String campaignId, String sessionId, String url, String requestId, CountDownLatch countDownLatch) {
        this.dialog = activityLauncherHolder;
        this.presenter = attributePair;
        this.campaignId = campaignId;
        this.sessionId = sessionId;
        this.url = url;
        this.requestId = requestId;
        this.latch = countDownLatch;
    }
}
