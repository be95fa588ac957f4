// Stand-in for Firebase (com.google.firebase), which no registry serves, for this port.
// Nothing is sent: logged events, the user id and user properties are kept in memory, where code (tests) can read
// them back.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    /** One event handed to {@link #logEvent}. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;
        public final String userId;

        LoggedEvent(String name, Bundle params, String userId) {
            this.name = name;
            this.params = params;
            this.userId = userId;
        }

        @Override
        public String toString() {
            return "LoggedEvent{name=" + name + ", params=" + params + ", userId=" + userId + "}";
        }
    }

    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> events = new ArrayList<>();
    private String userId;
    private final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    /** The one instance of the process. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** Keeps the event with a copy of its parameters and the user id at the time. */
    public synchronized void logEvent(String name, Bundle params) {
        events.add(new LoggedEvent(name, params == null ? null : new Bundle(params), userId));
    }

    /** Null clears the user id. */
    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized String getUserId() {
        return userId;
    }

    /** Null removes the property. */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) userProperties.remove(name);
        else userProperties.put(name, value);
    }

    public synchronized Map<String, String> getUserProperties() {
        return new HashMap<>(userProperties);
    }

    public synchronized List<LoggedEvent> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    /** Forgets the kept events and the user id (for tests). */
    public synchronized void clear() {
        events.clear();
        userId = null;
        userProperties.clear();
    }
}
