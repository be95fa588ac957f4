// Stand-in for the AWS Mobile Client (com.amazonaws.mobile.client), which no registry serves, for this port.
package com.amazonaws.mobile.client;

public final class SignOutOptions {
    private final boolean signOutGlobally;

    private SignOutOptions(boolean signOutGlobally) {
        this.signOutGlobally = signOutGlobally;
    }

    public boolean isSignOutGlobally() {
        return signOutGlobally;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean signOutGlobally;

        /** True also revokes the user's tokens on every device. */
        public Builder signOutGlobally(boolean signOutGlobally) {
            this.signOutGlobally = signOutGlobally;
            return this;
        }

        public SignOutOptions build() {
            return new SignOutOptions(signOutGlobally);
        }
    }
}
