// Stand-in for the Branch SDK (io.branch), which no registry serves, for this port.
package io.branch.referral;

import android.content.Context;

/** Asks for the last attributed touch data of this install. */
public class ServerRequestGetLATD extends ServerRequest {
    private final Branch.BranchLastAttributedTouchDataListener callback;

    public ServerRequestGetLATD(Context context, Defines.RequestPath requestPath,
                                Branch.BranchLastAttributedTouchDataListener callback) {
        super(context, requestPath);
        this.callback = callback;
    }

    @Override
    public void handleFailure(BranchError error) {
        if (callback != null) callback.onDataFetched(null, error);
    }
}
