/*
 * Stand-in for the Emarsys SDK (not served by any registry). It holds the configuration the app
 * sets it up with (none until then), keeps the event handlers the app registers, records the deep
 * links the app tracks, the contact the app identifies (field id and value; none when cleared) and
 * the custom events the app tracks, in order.
 */
package com.emarsys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.emarsys.config.EmarsysConfig;
import com.emarsys.core.api.result.CompletionListener;
import com.emarsys.mobileengage.api.event.EventHandler;
import com.emarsys.push.Push;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Emarsys {
    private static EmarsysConfig config;
    private static Integer contactFieldId;
    private static String contactFieldValue;
    private static final List<EventHandler> eventHandlers = new CopyOnWriteArrayList<>();
    private static final List<Uri> trackedDeepLinks = new CopyOnWriteArrayList<>();
    private static final List<CustomEvent> trackedCustomEvents = new CopyOnWriteArrayList<>();
    private static final Push push = new Push();

    /** A custom event as the app tracked it: its name and a copy of its attributes. */
    public static final class CustomEvent {
        public final String name;
        public final Map<String, String> attributes;

        CustomEvent(String name, Map<String, String> attributes) {
            this.name = name;
            this.attributes = attributes == null ? Collections.emptyMap() : new HashMap<>(attributes);
        }
    }

    private Emarsys() {
    }

    public static EmarsysConfig getConfig() {
        return config;
    }

    public static void setup(EmarsysConfig emarsysConfig) {
        config = emarsysConfig;
    }

    public static void setContact(int fieldId, String fieldValue) {
        contactFieldId = fieldId;
        contactFieldValue = fieldValue;
    }

    public static void clearContact() {
        contactFieldId = null;
        contactFieldValue = null;
    }

    public static Integer getContactFieldId() {
        return contactFieldId;
    }

    public static String getContactFieldValue() {
        return contactFieldValue;
    }

    public static void setEventHandler(EventHandler handler) {
        if (!eventHandlers.contains(handler)) eventHandlers.add(handler);
    }

    /** Records the deep link that opened the activity; intents without data are ignored. */
    public static void trackDeepLink(Activity activity, Intent intent) {
        if (intent.getData() != null) trackedDeepLinks.add(intent.getData());
    }

    /** Keeps the event; the listener hears at once that it went through. */
    public static void trackCustomEvent(String eventName, Map<String, String> eventAttributes,
                                        CompletionListener completionListener) {
        trackedCustomEvents.add(new CustomEvent(eventName, eventAttributes));
        if (completionListener != null) completionListener.onCompleted(null);
    }

    public static List<CustomEvent> getTrackedCustomEvents() {
        return Collections.unmodifiableList(trackedCustomEvents);
    }

    public static Push getPush() {
        return push;
    }
}
