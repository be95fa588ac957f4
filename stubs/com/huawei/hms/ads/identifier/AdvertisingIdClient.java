// Stand-in for Huawei HMS Ads Identifier (com.huawei.hms.ads.identifier), which no registry serves, for this port.
// The advertising id is made once per install and kept in the app's preferences.
package com.huawei.hms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public final class AdvertisingIdClient {
    private static final String PREFS = "hms_ads_identifier";
    private static final String KEY_ID = "oaid";
    private static final String KEY_LIMIT = "limit_tracking";

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        if (context == null) throw new IOException("No context to read the advertising id with");
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        // The limit flag comes only from these preferences, false when unset, and not from the
        // device's ad-tracking setting as it does in HMS.
        return new Info(id, prefs.getBoolean(KEY_LIMIT, false));
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
