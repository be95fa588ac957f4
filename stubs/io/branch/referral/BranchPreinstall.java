// Stand-in for the Branch SDK (io.branch), which no registry serves, for this port.
package io.branch.referral;

import android.content.Context;

/** Pre-install campaign data that some device makers leave in a system file. */
public class BranchPreinstall {
    /** No device of this port carries a pre-install file, so there is nothing to read. */
    public static void getPreinstallSystemData(Branch branch, Context context) {
    }
}
