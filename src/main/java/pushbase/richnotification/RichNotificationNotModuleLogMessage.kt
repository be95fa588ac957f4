/*
 * Supplies, as a function object, the log text printed when the rich notification handler cannot
 * be created.
 */
package pushbase.richnotification

internal object RichNotificationNotModuleLogMessage : () -> String {
    override fun invoke(): String = "PushBase_8.1.0_RichNotificationManager loadHandler() : RichNotification module not found."
}
