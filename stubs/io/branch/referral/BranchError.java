// Stand-in for the Branch SDK (io.branch), which no registry serves, for this port.
package io.branch.referral;

/** An error of a Branch session init. */
public class BranchError {
    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
