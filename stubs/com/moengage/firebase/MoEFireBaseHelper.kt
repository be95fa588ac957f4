// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// MoEngage's Firebase bridge, one per process (instance): it keeps the push token it is given and
// shows a MoEngage push payload as a notification, as the SDK does: its title (gcm_title) and text
// (gcm_alert), on MoEngage's default channel; a tap opens the app's launcher activity with the
// payload's link (gcm_webUrl) as the intent's data. Nothing is shown before the SDK is set up.
package com.moengage.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.moengage.core.internal.SdkInstanceManager

class MoEFireBaseHelper {

    /** The last push token passed on, null before any. */
    @Volatile
    var pushToken: String? = null
        private set

    fun passPushToken(context: Context, token: String) {
        pushToken = token
    }

    fun passPushPayload(context: Context, payload: Map<String, String>) {
        if (SdkInstanceManager.defaultInstance == null) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        payload["gcm_webUrl"]?.let { open.data = Uri.parse(it) }
        val tap = PendingIntent.getActivity(
            context, payload.hashCode(), open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(payload["gcm_title"])
            .setContentText(payload["gcm_alert"])
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build()
        manager.notify(payload["gcm_campaign_id"]?.hashCode() ?: payload.hashCode(), notification)
    }

    companion object {
        const val CHANNEL_ID = "moe_default_channel"

        @Volatile
        @JvmStatic
        var instance: MoEFireBaseHelper? = null
    }
}
