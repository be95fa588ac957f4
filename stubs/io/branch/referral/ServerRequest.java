// Stand-in for the Branch SDK (io.branch), which no registry serves, for this port.
package io.branch.referral;

import android.content.Context;

/** A request to the Branch server. */
public abstract class ServerRequest {
    protected final Context context;
    protected final Defines.RequestPath requestPath;

    protected ServerRequest(Context context, Defines.RequestPath requestPath) {
        this.context = context;
        this.requestPath = requestPath;
    }

    /** Called when the request cannot reach the server; answers the caller with the error. */
    public abstract void handleFailure(BranchError error);
}
