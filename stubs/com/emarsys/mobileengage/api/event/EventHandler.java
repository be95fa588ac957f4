/*
 * Stand-in for the Emarsys SDK (not served by any registry): what an app registers to receive the
 * events that Emarsys messages carry, e.g. "DeepLink" with the url in its payload.
 */
package com.emarsys.mobileengage.api.event;

import android.content.Context;

import org.json.JSONObject;

public interface EventHandler {
    void handleEvent(Context context, String eventName, JSONObject payload);
}
