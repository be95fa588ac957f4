/*
 * Lists fully qualified activity class names that are always excluded from tracking.
 */
package app.config

internal object ExcludedActivityNames {
    val permissionActivityNames = setOf(
        "com.moengage.pushbase.internal.activity.PermissionActivity",
    )
}
