/*
 * Keeps one transaction id in SharedPreferences together with the time it was saved, and treats it
 * as expired once its age in whole hours reaches the market's limit. Both values live behind
 * PreferenceDelegate properties and are always set or nulled as a pair. Reads check the timestamp
 * first, so an id stored without a timestamp is never returned.
 */
package transaction

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import data.prefs.PreferenceDelegate
import app.store.MarketConfigStore
import java.util.concurrent.TimeUnit

class OrderTransactionStorageImpl(
    prefs: SharedPreferences,
    private val marketConfigManager: MarketConfigStore,
) : OrderTransactionStorage {

    private var transactionIdPrefs: String? by PreferenceDelegate(
        key = "transaction_id",
        valueType = StringTypeToken().type,
        prefers = prefs
    )

    private var transactionIdCreateTimePrefs: Long? by PreferenceDelegate(
        key = "transaction_id_time_created",
        valueType = LongTypeToken().type,
        prefers = prefs
    )

    override fun getTransactionId(): String? {
        // The stored id expires after the market's limit in hours (12 when no config is loaded)
        transactionIdCreateTimePrefs?.let {
            // toHours truncates, so an id saved 11 h 59 min ago gives 11 and stays valid under a
            // 12-hour limit.
            val hoursDiff = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - it)
            val maxExpireTime = marketConfigManager.get()?.transactionExpireTime ?: 12
            if (hoursDiff >= maxExpireTime) {
                // Expiry wipes both keys, so the next read returns null straight away without
                // doing the time check.
                transactionIdPrefs = null
                transactionIdCreateTimePrefs = null
                return null
            }
        } ?: return null
        return transactionIdPrefs
    }

    override fun saveTransactionId(transactionId: String) {
        transactionIdPrefs = transactionId
        // Saving always restarts the clock, so each new id gets a full expiry window.
        transactionIdCreateTimePrefs = System.currentTimeMillis()
    }

    override fun clear() {
        transactionIdPrefs = null
        transactionIdCreateTimePrefs = null
    }

    /**
     * These subclasses give PreferenceDelegate the value's Type for String and Long.
     */
    private class StringTypeToken : TypeToken<String>()
    private class LongTypeToken : TypeToken<Long>()
}
