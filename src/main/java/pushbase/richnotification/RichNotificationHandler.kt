/*
 * Defines the rich notification contract on top of Evaluator. It checks whether a parsed payload's
 * template is supported and builds a template from metadata. It also reacts to dismissal and
 * logout and clears notifications and alarms, each scoped to an SDK instance.
 */
package pushbase.richnotification

import android.content.Context
import android.os.Bundle
import payload.ParsedPayload
import app.evaluator.Evaluator
import notification.MetaData
import notification.NotificationTemplate
import sdk.SdkInstance

internal interface RichNotificationHandler : Evaluator {

    fun isTemplateSupported(
        context: Context,
        parsedPayload: ParsedPayload,
        sdkInstance: SdkInstance
    ): Boolean

    fun buildTemplate(context: Context, metaData: MetaData, sdkInstance: SdkInstance): NotificationTemplate

    fun onNotificationDismissed(context: Context, payload: Bundle, sdkInstance: SdkInstance)

    fun clearNotificationsAndCancelAlarms(context: Context, sdkInstance: SdkInstance)

    fun onLogout(context: Context, sdkInstance: SdkInstance)
}
