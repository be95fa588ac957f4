/*
 * Helpers for the SDK debugger. They format a DebuggerInfo as plain text and share that text
 * through a send intent. They also resolve the SDK instance named in a deep link's extras and
 * render a time zone's offset as text.
 */
package debugger

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import core.InstanceProvider
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import logging.Logger
import debugger2.DebuggerInfo
import sdk.SdkInstance

internal object DebuggerUtils {
    private const val LOG_TAG = "SDKDebugger_1.0.0_Utils"

    fun buildLogText(debuggerInfo: DebuggerInfo): String {
        return """
        Status: ${debuggerInfo.debuggerStatus}
        Log Level: ${debuggerInfo.logLevel}
        Start Time: ${debuggerInfo.startTime}
        End Time: ${debuggerInfo.endTime}
        Time Zone: ${debuggerInfo.timeZone}
        Workspace Id: ${debuggerInfo.workspaceId}
        SDK Environment: ${debuggerInfo.environment}
        Device Id: ${debuggerInfo.deviceId}
        Unique Id: ${debuggerInfo.uniqueId}
    """.trimIndent()
    }

    /**
     * Takes the workspace id from the appId extra. Returns null, after logging, when the extra or
     * the matching instance is missing. Throws when the id's _DEBUG suffix does not match the
     * instance's environment.
     */
    fun getInstanceFromDeepLink(extras: Bundle?): SdkInstance? {
        val workspaceId = extras?.getString("appId")
        if (workspaceId != null) {
            // Cuts the id at the first _DEBUG, so ws_DEBUG becomes ws and ws_DEBUG_DEBUG also
            // becomes ws. The lookup uses the cut id, but the suffix checks below use the raw one.
            val workspaceID = if (workspaceId.endsWith("_DEBUG")) {
                workspaceId.substring(0, workspaceId.indexOf("_DEBUG"))
            } else workspaceId
            val instance = InstanceProvider.find(workspaceID)
            if (instance != null) {
                // A _DEBUG id must resolve to a test instance and a plain id to a live instance. A
                // mismatch throws rather than returning null.
                if (workspaceId.endsWith("_DEBUG") && instance.baseInstanceInfo.isLiveEnvironment) {
                    throw UnsupportedOperationException("Live Environment Integration cannot be verified in Debug Build")
                } else if (!workspaceId.endsWith("_DEBUG") && instance.baseInstanceInfo.isLiveEnvironment.not()) {
                    throw UnsupportedOperationException("Test Environment Integration cannot be verified in Release Build")
                } else {
                    return instance
                }
            } else {
                Logger.e { "$LOG_TAG getInstanceFromDeepLink() : Instance not found." }
                return null
            }
        } else {
            Logger.e { "$LOG_TAG getInstanceFromDeepLink() : Workspace id not present in extras." }
            return null
        }
    }

    fun formatUtcOffset(tz: TimeZone, time: Long): String {
        // get offset in milliseconds
        val offsetMillis = tz.getOffset(time)
        // calculate hours & minutes
        val hours = offsetMillis / 1000 / 60 / 60
        // Integer division truncates toward zero, so hours and minutes carry the offset's sign.
        // abs removes it and the sign is written once. For example, -19800000 ms gives hours -5
        // and minutes -30, which becomes UTC -05:30.
        val minutes = offsetMillis / 1000 / 60 % 60
        // return 'UTC +01:00' (for example)
        val hoursString = String.format(Locale.ENGLISH, "%02.0f", abs(hours.toDouble()))
        val minutesString = String.format(Locale.ENGLISH, "%02.0f", abs(minutes.toDouble()))
        return "UTC " + (if (offsetMillis >= 0) "+" else "-") + hoursString + ":" + minutesString
    }

    fun shareLog(activity: Activity, debuggerInfo: DebuggerInfo) {
        try {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"

            sendIntent.putExtra(Intent.EXTRA_SUBJECT, debuggerInfo.subject)
            sendIntent.putExtra(Intent.EXTRA_TEXT, buildLogText(debuggerInfo))
            // Starts the activity only if some app can handle the send, so a device with no
            // handler skips it instead of failing to start. Other failures are logged below, not
            // rethrown.
            if (sendIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(sendIntent)
            }
        } catch (ex: Throwable) {
            Logger.e(1, ex) {
                "$LOG_TAG shareText(): "
            }
        }
    }
}
