/*
 * Reads three data-sync intervals, for bad, good and great networks, from stored configuration in
 * seconds and returns them in milliseconds.
 */
package app.messaging;

import android.content.Context;

import config.ConfigurationProvider;

public final class g0_2 extends ConfigurationProvider {

    public static final Companion Companion = new Companion();

    public final long a() {
        // Casting to long before multiplying keeps the product in long arithmetic; the default 60
        // gives 60000, and good and great default to 30000 and 10000.
        return ((long) getIntValue(ConfigurationProvider.ConfigurationKey.DATA_SYNC_BAD_NETWORK_INTERVAL_KEY.getKey(), 60)) * 1000;
    }

    public final long b() {
        return ((long) getIntValue(ConfigurationProvider.ConfigurationKey.DATA_SYNC_GOOD_NETWORK_INTERVAL_KEY.getKey(), 30)) * 1000;
    }

    public final long c() {
        return ((long) getIntValue(ConfigurationProvider.ConfigurationKey.DATA_SYNC_GREAT_NETWORK_INTERVAL_KEY.getKey(), 10)) * 1000;
    }

    public g0_2(Context context) {
        super(context);
    }

    public static final class Companion {
        private Companion() {}
    }
}
