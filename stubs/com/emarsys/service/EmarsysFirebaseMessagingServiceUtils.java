/*
 * Stand-in for the Emarsys SDK (not served by any registry): a Firebase message is Emarsys's when
 * its data carries "ems_msg"; such messages are kept and shown as a notification, as the SDK does:
 * its title ("title") and text ("body"), on Emarsys's default channel; a tap opens Emarsys's
 * NotificationOpenedActivity with the message's data as the "payload" extra.
 */
package com.emarsys.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.emarsys.NotificationOpenedActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EmarsysFirebaseMessagingServiceUtils {
    public static final String CHANNEL_ID = "ems_default_channel";
    private static final List<RemoteMessage> handledMessages = new CopyOnWriteArrayList<>();

    private EmarsysFirebaseMessagingServiceUtils() {
    }

    public static boolean handleMessage(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (!data.containsKey("ems_msg")) return false;
        handledMessages.add(remoteMessage);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Default", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Bundle payload = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) payload.putString(entry.getKey(), entry.getValue());
        Intent open = new Intent(context, NotificationOpenedActivity.class).putExtra("payload", payload);
        PendingIntent tap = PendingIntent.getActivity(
                context, data.hashCode(), open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(data.hashCode(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("body"))
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
        return true;
    }

    public static List<RemoteMessage> getHandledMessages() {
        return Collections.unmodifiableList(handledMessages);
    }
}
