// Stand-in for the Branch SDK (io.branch), which no registry serves, for this port.
package io.branch.referral;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the SDK's settings from the app's manifest meta-data. */
public class BranchUtil {
    /** Whether the test key is used. */
    public static boolean testMode;

    /** The port ships no branch.json, so logging is off unless enableLogging is called. */
    public static boolean getEnableLoggingConfig(Context context) {
        return false;
    }

    /** The port ships no branch.json, so init is never deferred by config. */
    public static boolean getDeferInitForPluginRuntimeConfig(Context context) {
        return false;
    }

    /** The port ships no branch.json, so the API base URL stays as it is. */
    public static void setAPIBaseUrlFromConfig(Context context) {
    }

    /** Test mode is on when the manifest meta-data "io.branch.sdk.TestMode" is true. */
    public static boolean checkTestMode(Context context) {
        Bundle metaData = readMetaData(context);
        return metaData != null && metaData.getBoolean("io.branch.sdk.TestMode", false);
    }

    /** The key from the manifest: "io.branch.sdk.BranchKey.test" in test mode if set, else "io.branch.sdk.BranchKey". */
    public static String readBranchKey(Context context) {
        Bundle metaData = readMetaData(context);
        if (metaData == null) return null;
        String key = null;
        if (testMode) key = metaData.getString("io.branch.sdk.BranchKey.test");
        if (key == null) key = metaData.getString("io.branch.sdk.BranchKey");
        return key;
    }

    private static Bundle readMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
