// Stand-in for the Branch SDK (io.branch), which no registry serves, for this port.
package io.branch.referral;

/** Names the SDK uses in its requests. */
public class Defines {
    /** The Branch server paths. */
    public enum RequestPath {
        GetLATD("v1/cpid/latd");

        private final String key;

        RequestPath(String key) {
            this.key = key;
        }

        public String getPath() {
            return key;
        }
    }
}
