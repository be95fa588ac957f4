// Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry serves, for this port.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.InMemoryPlacesClient;
import com.google.android.libraries.places.api.net.PlacesClient;

/** Process-wide set-up: initialise with an API key once, then create clients. */
public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.trim().isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty");
        }
        apiKey = key;
    }

    /** Undoes {@link #initialize}, as the SDK's deinitialize does. */
    public static synchronized void deinitialize() {
        apiKey = null;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    /** A client over the in-memory catalogue of places ({@link InMemoryPlacesClient}). */
    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new InMemoryPlacesClient();
    }
}
