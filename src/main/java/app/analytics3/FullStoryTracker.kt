/*
 * Starts FullStory session recording for a sampled share of sessions when market config enables
 * it, remembers whether a restart happened, and identifies the current user on stop.
 */
package app.analytics3

import analytics.fullstory.FullStoryHelper
import app.store.MarketConfigStore
import app.store.UserStore
import com.fullstory.FS
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import extensions.booleanOrDefault
import extensions.intOrDefault

class FullStoryTracker(
    private val userManager: UserStore,
    private val marketConfigManager: MarketConfigStore
) : FullStoryHelper {
    private val restarted = AtomicBoolean(false)

    override fun start() {
        // With a percent of 30, recording starts when nextInt(100) returns 0 to 29; a missing
        // percent counts as 0, so nothing is recorded.
        if (marketConfigManager.get()?.fullstoryEnable.booleanOrDefault(false)) {
            // Only a sampled share of sessions is recorded
            if (marketConfigManager.get()?.fullstorySessionPercent.intOrDefault(0) > Random.nextInt(
                    100
                )
            ) {
                FS.restart()
                restarted.set(true)
            }
        }
    }

    override fun stop() {
        // With no user, nothing is identified.
        userManager.getUser()?.let { user ->
            FS.identify(user.id, mapOf(Pair("fullName", user.name.toString())))
        }
    }

    override fun isReady() = restarted.get()
}
