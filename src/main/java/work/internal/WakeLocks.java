package work.internal;

import android.content.Context;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

import helpers.KoinScopeHelper;

import work.Logger;

import java.util.WeakHashMap;

/**
 * A static class for managing {@link PowerManager.WakeLock}s.
 */
public final class WakeLocks {
    public static final String TAG = Logger.tagWithPrefix("WakeLocks");

    public static final WeakHashMap<WakeLock, String> activeLocks = new WeakHashMap<>();

    /**
     * Creates a partial {@link WakeLock} tagged with {@code "WorkManager: "} followed by
     * {@code tag}, and records it in {@link #activeLocks}.
     */
    public static WakeLock createWakeLock(Context context, String tag) {
        PowerManager pm = (PowerManager) context.getApplicationContext()
                .getSystemService(Context.POWER_SERVICE);
        String lockName = KoinScopeHelper.joinTag("WorkManager: ", tag);
        WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, lockName);
        // Guarded by the map's own monitor because a WeakHashMap is not thread-safe. Entries are
        // weakly keyed, so the map never keeps a lock alive.
        synchronized (activeLocks) {
            activeLocks.put(wakeLock, lockName);
        }
        return wakeLock;
    }
}
