/*
 * Decides when to show an app-rating prompt from a persisted order count and the count at which
 * the prompt was last shown. toggle adds one to the count. When isEnabled returns true it records
 * the current count, so a second call before the next toggle returns false.
 */
package app.storage

import android.content.SharedPreferences
import app.store.FlagStore
import app.store.MarketConfigStore
import data.prefs.PreferenceDelegate
import extensions.orDefault
import kotlin.math.max

class ReviewPromptPolicy(
    prefs: SharedPreferences,
    private val marketConfigManager: MarketConfigStore,
) : FlagStore {
    private var orderCount: Int? by PreferenceDelegate(
        "pref_order_count",
        OrderCountTypeToken().type,
        prefs
    )

    private var reviewShowedAt: Int? by PreferenceDelegate(
        "pref_review_showed_at",
        ReviewShowedAtTypeToken().type,
        prefs
    )

    override fun isEnabled(): Boolean {
        // A missing market config or threshold gives a threshold of 0.
        val showAppRatingAfter = marketConfigManager.get()?.appRatingAfter.orDefault(0)
        var enabled = false
        // At most once per order count: at the configured threshold, then every fifth order past it
        if (orderCount != reviewShowedAt &&
            (orderCount == showAppRatingAfter || max(orderCount.orDefault(0) - showAppRatingAfter, 1) % 5 == 0)
        ) {
            reviewShowedAt = orderCount
            enabled = true
        }
        return enabled
    }

    override fun toggle() {
        // A missing count starts at 0, so the first call stores 1.
        orderCount = orderCount.orDefault(0) + 1
    }
}
