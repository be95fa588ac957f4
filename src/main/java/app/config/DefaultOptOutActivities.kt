/*
 * Holds the fixed set of fully qualified activity class names that OptOutConfig adds to the
 * activityNames of every new instance.
 */
package app.config

object DefaultOptOutActivities {
    internal val defaultActivityNames = setOf(
        "com.moengage.pushbase.activities.PushTracker",
        "com.moengage.pushbase.activities.SnoozeTracker",
        "com.moengage.integrationverifier.internal.IntegrationVerificationActivity",
        "com.moengage.pushbase.internal.activity.PermissionActivity",
        "com.moengage.inapp.internal.activity.MoEInAppActivity",
        "com.moengage.sdk.debugger.MoEDebuggerActivity"
    )
}
