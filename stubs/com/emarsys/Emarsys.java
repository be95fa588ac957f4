/*
 * Stand-in for the Emarsys SDK (not served by any registry). It is never set up here, so it holds
 * no configuration; it keeps the event handlers the app registers and records the deep links the
 * app tracks.
 */
package com.emarsys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.emarsys.mobileengage.api.event.EventHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Emarsys {
    private static Object config;
    private static final List<EventHandler> eventHandlers = new CopyOnWriteArrayList<>();
    private static final List<Uri> trackedDeepLinks = new CopyOnWriteArrayList<>();

    private Emarsys() {
    }

    public static Object getConfig() {
        return config;
    }

    public static void setEventHandler(EventHandler handler) {
        if (!eventHandlers.contains(handler)) eventHandlers.add(handler);
    }

    /** Records the deep link that opened the activity; intents without data are ignored. */
    public static void trackDeepLink(Activity activity, Intent intent) {
        if (intent.getData() != null) trackedDeepLinks.add(intent.getData());
    }
}
