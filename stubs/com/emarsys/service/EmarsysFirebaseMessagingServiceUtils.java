/*
 * Stand-in for the Emarsys SDK (not served by any registry): a Firebase message is Emarsys's when
 * its data carries "ems_msg"; such messages are kept (nothing is shown here).
 */
package com.emarsys.service;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EmarsysFirebaseMessagingServiceUtils {
    private static final List<RemoteMessage> handledMessages = new CopyOnWriteArrayList<>();

    private EmarsysFirebaseMessagingServiceUtils() {
    }

    public static boolean handleMessage(Context context, RemoteMessage remoteMessage) {
        if (!remoteMessage.getData().containsKey("ems_msg")) return false;
        handledMessages.add(remoteMessage);
        return true;
    }

    public static List<RemoteMessage> getHandledMessages() {
        return Collections.unmodifiableList(handledMessages);
    }
}
