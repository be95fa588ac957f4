// Stand-in for the Branch SDK (io.branch), which no registry serves, for this port.
package io.branch.referral;

import android.util.Log;

/** The SDK's own log. */
public class BranchLogger {
    /** Whether w, i and v write anything. */
    public static boolean loggingEnabled;
    /** Takes the SDK's log lines instead of the Android log when set. */
    public static LoggingCallback logger;

    /** Receives the SDK's log lines. */
    public interface LoggingCallback {
        void onBranchLog(String message, String severity);
    }

    public static void log(String message) {
        Log.v("BranchSDK", message);
    }

    public static void w(String message) {
        write(message, "WARN", Log.WARN);
    }

    public static void i(String message) {
        write(message, "INFO", Log.INFO);
    }

    public static void v(String message) {
        write(message, "VERBOSE", Log.VERBOSE);
    }

    private static void write(String message, String severity, int priority) {
        if (!loggingEnabled) return;
        if (logger != null) {
            logger.onBranchLog(message, severity);
        } else {
            Log.println(priority, "BranchSDK", message);
        }
    }
}
