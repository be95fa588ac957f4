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

    /** The keys of an event's properties. */
    public enum Jsonkey {
        TransactionID("transaction_id"), Revenue("revenue"), Currency("currency"), Shipping("shipping"),
        Tax("tax"), Coupon("coupon"), CustomerEventAlias("customer_event_alias");

        private final String key;

        Jsonkey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
