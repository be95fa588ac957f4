// Stand-in for the Branch SDK (io.branch), which no registry serves, for this port.
package io.branch.referral;

import android.util.Log;

/** The SDK's own log. */
public class BranchLogger {
    public static void log(String message) {
        Log.v("BranchSDK", message);
    }
}
