/*
 * Defers one of two campaign-showing actions to whatever runs this Runnable. Each constructor sets
 * a mode and stores either a handler or a bundle in the shared argument field. run switches on
 * that mode and casts the argument back. It then either lets the handler fetch and show campaigns,
 * or shows a dialog campaign for every registered SDK instance.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;

import app.campaign.CampaignDisplay;
import app.campaign.LogTag;
import app.evaluator.SdkRegistry;
import app.logging.Logger;
import app.sdk.SdkInstance;

public final class DialogRunnable implements Runnable {
    public final int mode;
    public final Object argument;
    public final Context context;
    public final boolean force;

    /**
     * Mode 0: argument holds the handler whose fetchAndShowCampaigns is called with the stored
     * context and force flag.
     */
    public DialogRunnable(CampaignHandler pushHandler, Context context, boolean force) {
        mode = 0;
        this.argument = pushHandler;
        this.context = context;
        this.force = force;
    }

    /**
     * Mode 1: argument holds the bundle passed to every display.
     */
    public DialogRunnable(Context context, boolean force, Bundle bundle) {
        mode = 1;
        this.context = context;
        this.force = force;
        this.argument = bundle;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CampaignHandler pushHandler =
                        (CampaignHandler) this.argument;
                Context context =
                        this.context;
                boolean isForced = this.force;
                // Throws NullPointerException before any work if the handler or context is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushHandler, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                pushHandler.fetchAndShowCampaigns(context, isForced);
                return;
            default:
                Context context2 =
                        this.context;
                boolean isForced2 = this.force;
                Bundle bundle = (Bundle) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "$context");
                try {
                    SdkRegistry
                            sdkInstanceManager = SdkRegistry.INSTANCE;
                    // The loop sits inside the try, so a failure for one instance is logged and
                    // skips every instance after it.
                    for (SdkInstance sdkInstance : SdkRegistry.instances.values()) {
                        CampaignDisplay.show$default(new CampaignDisplay(sdkInstance), context2, isForced2, "dialog", bundle, false, 16);
                    }
                } catch (Throwable throwable) {
                    Logger.LogCompanion logger = Logger.companion;
                    Logger.LogCompanion.log$default(1, throwable, null, LogTag.TAG, 4);
                }
        }
    }
}
