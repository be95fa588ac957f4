// Stand-in for the Branch SDK (io.branch), which no registry serves, for this port.
package io.branch.referral;

/** Where requests to Branch wait their turn. */
public class ServerRequestQueue {
    /** There is no Branch server in this port, so each request is answered at once with an error. */
    public void handleNewRequest(ServerRequest request) {
        BranchLogger.v("handleNewRequest " + request.requestPath.getPath());
        request.handleFailure(new BranchError("Trouble reaching the Branch server: no Branch server in this port"));
    }
}
