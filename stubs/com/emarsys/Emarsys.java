/*
 * Stand-in for the Emarsys SDK (not served by any registry). It holds the configuration the app
 * sets it up with (none until then), keeps the event handlers the app registers, records the deep
 * links the app tracks and the contact the app identifies (field id and value; none when cleared).
 */
package com.emarsys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.emarsys.config.EmarsysConfig;
import com.emarsys.mobileengage.api.event.EventHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Emarsys {
    private static EmarsysConfig config;
    private static Integer contactFieldId;
    private static String contactFieldValue;
    private static final List<EventHandler> eventHandlers = new CopyOnWriteArrayList<>();
    private static final List<Uri> trackedDeepLinks = new CopyOnWriteArrayList<>();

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
}
