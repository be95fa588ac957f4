/*
 * Wraps an optional rich notification handler that is created once, when the object is first
 * accessed. If instantiation throws any Throwable, including a class-loading error, a log line is
 * printed and the handler stays null.
 */
package pushbase.richnotification

import android.content.Context
import android.os.Bundle
import com.moengage.richnotification.internal.RichNotificationHandlerImpl
import payload.ParsedPayload
import logging.Logger
import sdk.SdkInstance

internal object RichNotificationManager {
    private var handler: RichNotificationHandler? = null

    // Stays null when the rich notification module is not present.
    init {
        try {
            handler = RichNotificationHandlerImpl::class.java.newInstance() as RichNotificationHandler
        } catch (notFoundException: Throwable) {
            Logger.print(3, message = RichNotificationNotModuleLogMessage)
        }
    }

    fun isTemplateSupported(
        context: Context,
        parsedPayload: ParsedPayload,
        sdkInstance: SdkInstance
    ): Boolean {
        // Without a handler, no template counts as supported.
        return handler?.isTemplateSupported(context, parsedPayload, sdkInstance) ?: false
    }

    fun onNotificationDismissed(context: Context, payload: Bundle, sdkInstance: SdkInstance) {
        // Without a handler, the dismissal is silently ignored.
        handler?.onNotificationDismissed(context, payload, sdkInstance)
    }
}
