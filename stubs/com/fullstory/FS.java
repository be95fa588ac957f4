// Stand-in for the FullStory Android SDK (com.fullstory), which no registry serves, for this port.
// Nothing is recorded or sent: events, identities and masked views are kept in memory, where code
// (tests) can read them back.
package com.fullstory;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FS {
    /** One event handed to {@link #event}. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> properties;

        Event(String name, Map<String, Object> properties) {
            this.name = name;
            this.properties = properties;
        }

        @Override
        public String toString() {
            return "Event{name=" + name + ", properties=" + properties + "}";
        }
    }

    private static final List<Event> events = new ArrayList<>();
    private static final Map<View, Boolean> maskedViews = new WeakHashMap<>();
    private static String userId;
    private static Map<String, Object> userVars = Collections.emptyMap();
    private static int sessionCount;

    private FS() {
    }

    /** Keeps the view's content out of the recording. */
    public static synchronized void mask(View view) {
        if (view != null) maskedViews.put(view, true);
    }

    /** Lets the view's content into the recording again. */
    public static synchronized void unmask(View view) {
        if (view != null) maskedViews.put(view, false);
    }

    public static synchronized boolean isMasked(View view) {
        return Boolean.TRUE.equals(maskedViews.get(view));
    }

    public static synchronized void event(String name, Map<String, ?> properties) {
        events.add(new Event(name, properties == null ? Collections.emptyMap() : new LinkedHashMap<>(properties)));
    }

    /** Names the user of this session; later events belong to them. */
    public static synchronized void identify(String uid, Map<String, ?> vars) {
        userId = uid;
        userVars = vars == null ? Collections.emptyMap() : new LinkedHashMap<>(vars);
    }

    /** Starts a new session: events kept so far stay readable, the identity is dropped. */
    public static synchronized void restart() {
        sessionCount++;
        userId = null;
        userVars = Collections.emptyMap();
    }

    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static synchronized Map<String, Object> getUserVars() {
        return userVars;
    }

    public static synchronized int getSessionCount() {
        return sessionCount;
    }

    /** Forgets everything kept (for tests). */
    public static synchronized void clear() {
        events.clear();
        maskedViews.clear();
        userId = null;
        userVars = Collections.emptyMap();
        sessionCount = 0;
    }
}
